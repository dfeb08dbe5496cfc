// Stand-in for Firestore's BundleCache: saved bundle metadata and named queries.
package local;

import bundle.BundleMetadata;
import bundle.NamedQuery;

public interface BundleCache {
    BundleMetadata getBundleMetadata(String bundleId);

    void saveBundleMetadata(BundleMetadata metadata);

    NamedQuery getNamedQuery(String name);

    void saveNamedQuery(NamedQuery query);
}
