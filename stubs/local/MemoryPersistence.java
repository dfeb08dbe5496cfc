// Stand-in for Firestore's MemoryPersistence: the in-memory remote document cache joined to its index manager.
package local;

public class MemoryPersistence {
    public final IndexManager indexManager = new MemoryIndexManager();
    public final RemoteDocumentCache remoteDocumentCache = new app.runtime.PackedHolder(21);

    public MemoryPersistence() {
        remoteDocumentCache.setIndexManager2(indexManager);
    }
}
