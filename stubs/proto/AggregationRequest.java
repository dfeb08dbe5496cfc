// Stand-in for Firestore's RunAggregationQuery request.
package proto;

public class AggregationRequest {
    public String parent;
    public AggregationQuery structuredAggregationQuery;

    public static AggregationRequestBuilder newBuilder() {
        return new AggregationRequestBuilder();
    }

    /**
     * A fresh object on each call, unlike protobuf's shared default instance.
     */
    public static AggregationRequest getDefaultInstance() {
        return new AggregationRequest();
    }
}
