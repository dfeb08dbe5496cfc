// Stand-in for Firestore's continuations by code; 23 maps answers to aliases.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;
import proto.AggregationResponse;

public class QueryLookup implements Continuation<Object, Map<String, Object>> {
    private final Map<String, String> aliases;

    /**
     * The code and datastore are ignored, so only the alias mapping runs, whatever code is given.
     */
    public QueryLookup(int code, Object datastore, Map<String, String> aliases) {
        this.aliases = aliases;
    }

    public Map<String, Object> then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        Map<String, Object> answers = new HashMap<>();
        ((AggregationResponse) task.getResult()).aggregateFields.forEach((k, v) -> answers.put(aliases.get(k), v));
        return answers;
    }
}
