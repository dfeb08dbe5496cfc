// Stand-in for Firestore's NamedQuery: a bundled query saved under a name with its read time.
package bundle;

import model.SnapshotVersion;

public final class NamedQuery {
    public final String name;
    public final BundleQuery bundledQuery;
    public final SnapshotVersion readTime;

    public NamedQuery(String name, BundleQuery bundledQuery, SnapshotVersion readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
