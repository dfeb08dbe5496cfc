// Stand-in for Firestore's IndexManager: the collection-parent index and per-document index entries.
package local;

import collection.ImmutableSortedMap;
import model.DocumentKey;

public interface IndexManager {
    void addToCollectionParentIndex(DocumentKey collectionPath);

    void updateIndexEntries(ImmutableSortedMap documents);
}
