// Stand-in for Firestore's RemoteDocumentCache.
package local;

import app.dispatch.QuerySnapshot;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import model.DocumentId;
import model.IndexOffset;
import model.MutableDocument;
import model.SnapshotVersion;
import overlay.QueryContext;

public interface RemoteDocumentCache {
    void add(MutableDocument document, SnapshotVersion readTime);

    MutableDocument getDocument(DocumentId key);

    HashMap getAllDocuments(Iterable keys);

    void removeAll(ArrayList keys);

    Map getAll(String collectionGroup, IndexOffset offset, int limit);

    HashMap getAllMatching(QuerySnapshot query, IndexOffset offset, Set keys, QueryContext context);

    void setIndexManager(IndexManager manager);
}
