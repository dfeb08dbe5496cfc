// Stand-in for Firestore's RunAggregationQuery request builder.
package proto;

public class AggregationRequestBuilder {
    private final AggregationRequest m = new AggregationRequest();

    public void setParent(String parent) {
        m.parent = parent;
    }

    public void setStructuredAggregationQuery(AggregationQuery query) {
        m.structuredAggregationQuery = query;
    }

    /**
     * Unlike protobuf, later setters still change the request returned here.
     */
    public AggregationRequest build() {
        return m;
    }
}
