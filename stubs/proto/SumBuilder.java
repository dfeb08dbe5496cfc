// Stand-in for Firestore's Sum aggregation builder.
package proto;

public class SumBuilder {
    private final SumAggregation m = new SumAggregation();

    public void setField(FieldReference field) {
        m.field = field;
    }

    public SumAggregation build() {
        return m;
    }
}
