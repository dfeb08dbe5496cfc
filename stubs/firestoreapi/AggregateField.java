// Stand-in for Firestore's aggregate field: path and alias.
package firestoreapi;

public abstract class AggregateField {
    public final String alias;
    private final FieldPathName path;

    protected AggregateField(FieldPathName path, String operator) {
        this.path = path;
        alias = path == null ? operator : operator + "_" + path.path;
    }

    public String getFieldPath() {
        return path == null ? "" : path.path;
    }
}
