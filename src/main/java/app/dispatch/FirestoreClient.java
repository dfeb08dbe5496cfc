package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import firestoreapi.NamedQueryRequest;
import local.LocalStore;

/** The client's local side: the local store and the sync engine over it. */
public final class FirestoreClient {
    public final LocalStore localStore;
    public final SyncEngine syncEngine;

    public FirestoreClient(LocalStore localStore) {
        this.localStore = localStore;
        // The sync engine works over the same local store that this client exposes.
        this.syncEngine = new SyncEngine(localStore);
    }

    /** TaskRunner's task 0: the query saved under the name, or null. */
    public Task<Object> getNamedQuery(NamedQueryRequest request) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // run() is called directly on this thread, so the returned task is already complete when
        // the caller gets it.
        new TaskRunner(this, request.name, source, 0).run();
        return source.getTask();
    }
}
