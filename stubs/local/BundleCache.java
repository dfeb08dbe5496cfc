// Stand-in for Firestore's BundleCache.
package local;

import bundle.BundleMetadata;
import bundle.NamedQuery;

public interface BundleCache {
    BundleMetadata getBundleMetadata(String bundleId);

    void saveBundleMetadata(BundleMetadata metadata);

    NamedQuery getNamedQuery(String name);

    void saveNamedQuery(NamedQuery query);
}
