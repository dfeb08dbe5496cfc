// Stand-in for Firestore's aggregate snapshot: answers by alias.
package firestoreapi;

import java.util.Map;

public class AggregateResult {
    private final Map<String, Object> data;

    public AggregateResult(Map<String, Object> data) {
        this.data = data;
    }

    public long getCount() {
        return ((Number) data.get("count")).longValue();
    }

    public Object getSum(SumField field) {
        // Unrequested fields give null here; Firestore throws.
        return data.get(field.alias);
    }

    public Object getAverage(AverageField field) {
        return data.get(field.alias);
    }
}
