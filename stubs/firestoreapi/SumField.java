// Stand-in for Firestore's sum aggregate field.
package firestoreapi;

public class SumField extends AggregateField {
    public SumField(FieldPathName path, String operator) {
        super(path, operator);
    }
}
