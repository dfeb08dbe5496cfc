// Stand-in for Firestore's field path.
package firestoreapi;

public class FieldPathName {
    public final String path;

    FieldPathName(String path) {
        this.path = path;
    }

    /**
     * Unchecked; Firestore rejects malformed paths.
     */
    public static FieldPathName fromDotSeparated(String path) {
        return new FieldPathName(path);
    }
}
