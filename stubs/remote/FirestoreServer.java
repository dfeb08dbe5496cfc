// Stand-in for the Firestore backend: documents in memory, aggregations over them, requests kept.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import proto.Aggregation;
import proto.AggregationQuery;
import proto.AggregationRequest;
import proto.AggregationResponse;
import rpc.RpcMethod;

public class FirestoreServer {
    public final Map<String, Map<String, Object>> documents = new HashMap<>();
    public final List<Object> received = new ArrayList<>();

    /**
     * Any method but RunAggregationQuery fails here, unlike the real service, and each accepted
     * request is kept in received before it is answered.
     */
    public Task<Function<Object, Object>> getCall(RpcMethod method) {
        if (!method.fullMethodName.equals("google.firestore.v1.Firestore/RunAggregationQuery")) {
            return Tasks.forException(new UnsupportedOperationException(method.fullMethodName));
        }
        return Tasks.forResult(
                request -> {
                    received.add(request);
                    return aggregate(((AggregationRequest) request).structuredAggregationQuery);
                });
    }

    private AggregationResponse aggregate(AggregationQuery query) {
        Map<String, Object> answers = new HashMap<>();
        for (Aggregation a : query.aggregations) {
            long count = 0, longSum = 0;
            double sum = 0;
            boolean isDouble = false;
            for (String key : documents.keySet()) {
                Object v = documents.get(key);
                // Documents match only when their parent path equals the query string; no filters,
                // order or limit apply as in Firestore.
                if (!key.substring(0, key.lastIndexOf('/')).equals(query.structuredQuery)) {
                    continue;
                }
                if (a.count == null) {
                    for (String s :
                            (a.sum != null ? a.sum.field : a.avg.field).fieldPath.split("\\.")) {
                        v = v instanceof Map ? ((Map) v).get(s) : null;
                    }
                    if (!(v instanceof Number)) {
                        continue;
                    }
                    isDouble |= v instanceof Double || v instanceof Float;
                    // Integer sums wrap on long overflow here, where Firestore returns a double
                    // instead.
                    longSum += ((Number) v).longValue();
                    sum += ((Number) v).doubleValue();
                }
                count++;
            }
            answers.put(
                    a.alias,
                    a.count != null
                            ? (Object) count
                            : a.sum != null
                                    ? (isDouble ? (Object) sum : (Object) longSum)
                                    : count == 0 ? null : sum / count);
        }
        return new AggregationResponse(answers);
    }
}
