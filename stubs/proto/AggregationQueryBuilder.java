// Stand-in for Firestore's StructuredAggregationQuery builder.
package proto;

import java.util.List;

public class AggregationQueryBuilder {
    private final AggregationQuery m = new AggregationQuery();

    public void setStructuredQuery(String query) {
        m.structuredQuery = query;
    }

    public void addAllAggregations(List<Aggregation> aggregations) {
        m.aggregations.addAll(aggregations);
    }

    /**
     * Unlike protobuf, later additions still change the query returned here.
     */
    public AggregationQuery build() {
        return m;
    }
}
