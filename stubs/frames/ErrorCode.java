// Stand-in for an HTTP/2 library's error codes.
package frames;

public enum ErrorCode {
    INTERNAL_ERROR
}
