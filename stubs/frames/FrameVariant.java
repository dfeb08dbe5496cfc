// Stand-in for an HTTP/2 library's frame variant: passed along only.
package frames;

public final class FrameVariant {
}
