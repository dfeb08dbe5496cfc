// Stand-in for the Flutter Firestore plugin's aggregate item.
package firestoreplugin;

public class AggregateRequestItem {
    public final AggregateType type;
    public final String field;

    public AggregateRequestItem(AggregateType type, String field) {
        this.type = type;
        this.field = field;
    }
}
