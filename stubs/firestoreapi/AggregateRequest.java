// Stand-in for Firestore's aggregate query: runs kind 12 on its client.
package firestoreapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import core.CoreQuery;
import core.DataClient;
import java.util.List;
import java.util.Map;
import media.playback.TaskDispatcher;

public class AggregateRequest {
    private final DataClient client;
    private final CoreQuery query;
    private final List<AggregateField> fields;

    public AggregateRequest(DataClient client, CoreQuery query, List<AggregateField> fields) {
        this.client = client;
        this.query = query;
        this.fields = fields;
    }

    /**
     * This takes no source, unlike Firestore's aggregate get, which requires an AggregateSource.
     */
    public Task<AggregateResult> get() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new TaskDispatcher(client, query, fields, source, 12).run();
        return source.getTask().continueWith(t -> new AggregateResult((Map<String, Object>) t.getResult()));
    }
}
