// Stand-in for Firestore's count aggregate field.
package firestoreapi;

public class CountField extends AggregateField {
    public CountField() {
        super(null, "count");
    }
}
