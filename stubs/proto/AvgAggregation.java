// Stand-in for Firestore's Avg aggregation message.
package proto;

public class AvgAggregation {
    public FieldReference field;

    public static AvgBuilder newBuilder() {
        return new AvgBuilder();
    }
}
