// Stand-in for Firestore's StructuredAggregationQuery message.
package proto;

import java.util.ArrayList;
import java.util.List;

public class AggregationQuery {
    /**
     * A string here; the protobuf field holds a StructuredQuery message.
     */
    public String structuredQuery;
    public final List<Aggregation> aggregations = new ArrayList<>();

    public static AggregationQueryBuilder newBuilder() {
        return new AggregationQueryBuilder();
    }
}
