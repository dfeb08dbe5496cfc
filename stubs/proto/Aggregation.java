// Stand-in for Firestore's Aggregation message: alias and count, sum or avg.
package proto;

public class Aggregation {
    public String alias;
    public CountAggregation count;
    public SumAggregation sum;
    public AvgAggregation avg;

    public static AggregationBuilder newBuilder() {
        return new AggregationBuilder();
    }
}
