// Stand-in for Firestore's error codes.
package firestoreapi;

public enum ErrorCode {
    INVALID_ARGUMENT,
    UNAVAILABLE
}
