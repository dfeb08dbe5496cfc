// Stand-in for Firestore's LocalStore: the persistence with its bundle, document and target caches and the target id generator.
package local;

import bundle.BundleMetadata;

public final class LocalStore {
    public final SQLitePersistence persistence;
    public final BundleCache bundleCache;
    public final RemoteDocumentCache remoteDocuments;
    public final TargetCache targetCache = new TargetCache();
    public final TargetIdGenerator targetIdGenerator = new TargetIdGenerator(2);

    public LocalStore(SQLitePersistence persistence) {
        this.persistence = persistence;
        this.bundleCache = persistence.getBundleCache();
        // Unlike Firestore, not taken from the given persistence.
        this.remoteDocuments = new MemoryPersistence().remoteDocumentCache;
    }

    public boolean hasNewerBundle(BundleMetadata metadata) {
        BundleMetadata saved = bundleCache.getBundleMetadata(metadata.bundleId);
        return saved != null && saved.createTime.compareTo(metadata.createTime) >= 0;
    }
}
