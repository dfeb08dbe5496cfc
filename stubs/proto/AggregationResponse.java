// Stand-in for Firestore's RunAggregationQuery response: answers by alias.
package proto;

import java.util.Map;

public class AggregationResponse {
    public final Map<String, Object> aggregateFields;

    public AggregationResponse(Map<String, Object> aggregateFields) {
        this.aggregateFields = aggregateFields;
    }

    /**
     * A fresh object on each call, unlike protobuf's shared default instance.
     */
    public static AggregationResponse getDefaultInstance() {
        return new AggregationResponse(Map.of());
    }
}
