// Stand-in for Firestore's FieldReference message: a field path.
package proto;

public class FieldReference {
    public String fieldPath;

    public static FieldReferenceBuilder newBuilder() {
        return new FieldReferenceBuilder();
    }
}
