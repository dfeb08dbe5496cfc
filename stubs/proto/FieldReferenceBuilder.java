// Stand-in for Firestore's FieldReference builder.
package proto;

public class FieldReferenceBuilder {
    private final FieldReference m = new FieldReference();

    public void setFieldPath(String path) {
        m.fieldPath = path;
    }

    /**
     * Unlike protobuf, later setters still change the returned object.
     */
    public FieldReference build() {
        return m;
    }
}
