// Stand-in for Firestore's continuations by code; 6 wraps a found named query in a query handle.
package loading;

import app.dispatch.QuerySnapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import firestoreapi.QueryHandle;

public class QueryLoadContinuation implements Continuation<Object, QueryHandle> {
    private final FirebaseFirestore firestore;

    public QueryLoadContinuation(FirebaseFirestore firestore, int code) {
        this.firestore = firestore;
    }

    public QueryHandle then(Task<Object> task) {
        QuerySnapshot query = (QuerySnapshot) task.getResult();
        return query == null ? null : new QueryHandle(query, firestore);
    }
}
