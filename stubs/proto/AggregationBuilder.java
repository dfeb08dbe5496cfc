// Stand-in for Firestore's Aggregation builder.
package proto;

public class AggregationBuilder {
    private final Aggregation m = new Aggregation();

    public void setAlias(String alias) {
        m.alias = alias;
    }

    public void setCount(CountAggregation count) {
        m.count = count;
    }

    public void setSum(SumAggregation sum) {
        m.sum = sum;
    }

    public void setAvg(AvgAggregation avg) {
        m.avg = avg;
    }

    /**
     * Unlike protobuf, later setters still change the message returned here.
     */
    public Aggregation build() {
        return m;
    }
}
