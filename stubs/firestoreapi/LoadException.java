// Stand-in for Firestore's exception: message and code.
package firestoreapi;

public class LoadException extends Exception {
    public final ErrorCode code;

    public LoadException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
