// Stand-in for Firestore's NamedQuery.
package bundle;

import model.SnapshotVersion;

public class NamedQuery {
  public String name;
  public BundleQuery bundledQuery;
  public SnapshotVersion readTime;
  public NamedQuery(String name, BundleQuery bundledQuery, SnapshotVersion readTime) {
    this.name = name; this.bundledQuery = bundledQuery; this.readTime = readTime;
  }
}
