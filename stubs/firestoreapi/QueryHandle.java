// Stand-in for Firestore's query: runs over its client's document cache; the client has no server
// connection.
package firestoreapi;

import app.dispatch.QuerySnapshot;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import model.Document;
import model.DocumentId;
import model.DocumentKey;
import model.IndexOffset;
import model.SnapshotVersion;

public class QueryHandle {
    private final QuerySnapshot query;
    private final FirebaseFirestore firestore;

    public QueryHandle(QuerySnapshot query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /**
     * The source argument is ignored, so every call reads the local cache, whereas Firestore with
     * Source.SERVER skips the cache and fails if the server cannot be reached.
     */
    public Task<QueryResult> get(Source source) {
        IndexOffset all =
                new IndexOffset(SnapshotVersion.NONE, new DocumentId(DocumentKey.fromString("")));
        List<Document> docs =
                new ArrayList<>(
                        firestore
                                .client
                                .localStore
                                .remoteDocuments
                                .getAllMatching(query, all, Set.of(), null)
                                .values());
        docs.removeIf(d -> !d.data.keySet().containsAll(query.orderBy));
        docs.sort(
                (a, b) -> {
                    for (String f : query.orderBy) {
                        int c = ((Comparable) a.data.get(f)).compareTo(b.data.get(f));
                        if (c != 0) {
                            return c;
                        }
                    }
                    return a.key.compareTo(b.key);
                });
        int n = query.limit > 0 ? (int) Math.min(query.limit, docs.size()) : docs.size();
        return Tasks.forResult(
                new QueryResult(
                        query.limitType == 2
                                ? docs.subList(docs.size() - n, docs.size())
                                : docs.subList(0, n)));
    }
}
