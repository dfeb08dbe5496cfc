// Stand-in for Firestore's BundleMetadata.
package bundle;

import model.SnapshotVersion;

public class BundleMetadata {
  public String bundleId;
  public int schemaVersion;
  public SnapshotVersion createTime;
  public int totalDocuments;
  public long totalBytes;
  public BundleMetadata(String bundleId, int schemaVersion, SnapshotVersion createTime, int totalDocuments, long totalBytes) {
    this.bundleId = bundleId; this.schemaVersion = schemaVersion; this.createTime = createTime; this.totalDocuments = totalDocuments; this.totalBytes = totalBytes;
  }
}
