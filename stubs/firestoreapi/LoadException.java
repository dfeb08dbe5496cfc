// Stand-in for Firestore's exception: message, code and cause.
package firestoreapi;

public class LoadException extends Exception {
    public final ErrorCode code;

    public LoadException(String message, ErrorCode code) {
        this(message, code, null);
    }

    public LoadException(String message, ErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
