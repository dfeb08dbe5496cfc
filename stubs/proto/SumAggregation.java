// Stand-in for Firestore's Sum aggregation message.
package proto;

public class SumAggregation {
    public FieldReference field;

    public static SumBuilder newBuilder() {
        return new SumBuilder();
    }
}
