// Stand-in for Firestore's MemoryPersistence.
package local;

public class MemoryPersistence {
    public IndexManager indexManager = new MemoryIndexManager();
    public RemoteDocumentCache remoteDocumentCache = new app.runtime.PackedHolder(21);

    public MemoryPersistence() {
        remoteDocumentCache.setIndexManager(indexManager);
    }
}
