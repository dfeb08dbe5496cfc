// Stand-in for Firestore's Count aggregation message.
package proto;

public class CountAggregation {
    public static CountAggregation getDefaultInstance() {
        return new CountAggregation();
    }
}
