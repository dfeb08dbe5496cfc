// Stand-in for the Flutter Firestore plugin's aggregate answer.
package firestoreplugin;

public class AggregateResponseItem {
    public AggregateType type;
    public String field;
    public Double value;

    public void setType(AggregateType type) {
        this.type = type;
    }
}
