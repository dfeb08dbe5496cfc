// Stand-in for Firestore's IndexManager.
package local;

import collection.ImmutableSortedMap;
import model.DocumentKey;

public interface IndexManager {
  void addToCollectionParentIndex(DocumentKey collectionPath);
  void updateIndexEntries(ImmutableSortedMap documents);
}
