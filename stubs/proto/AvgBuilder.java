// Stand-in for Firestore's Avg aggregation builder.
package proto;

public class AvgBuilder {
    private final AvgAggregation m = new AvgAggregation();

    public void setField(FieldReference field) {
        m.field = field;
    }

    public AvgAggregation build() {
        return m;
    }
}
