// Stand-in for Firestore's average aggregate field.
package firestoreapi;

public class AverageField extends AggregateField {
    public AverageField(FieldPathName path, String operator) {
        super(path, operator);
    }
}
