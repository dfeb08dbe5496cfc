// Stand-in for Firestore's BundleMetadata: a bundle's id, schema, creation time and totals.
package bundle;

import model.SnapshotVersion;

public final class BundleMetadata {
    public final String bundleId;
    public final int schemaVersion;
    public final SnapshotVersion createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String bundleId, int schemaVersion, SnapshotVersion createTime, int totalDocuments, long totalBytes) {
        this.bundleId = bundleId;
        this.schemaVersion = schemaVersion;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
