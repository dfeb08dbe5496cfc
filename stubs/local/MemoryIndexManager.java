// Stand-in for Firestore's memory index manager.
package local;

import collection.ImmutableSortedMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import model.Document;
import model.DocumentId;
import model.DocumentKey;

public class MemoryIndexManager implements IndexManager {
    public Map<String, Set<DocumentKey>> collectionParents = new HashMap<>();
    public Map<DocumentId, Map<String, Object>> entries = new HashMap<>();

    public void addToCollectionParentIndex(DocumentKey path) {
        int n = path.segments.size();
        collectionParents
                .computeIfAbsent(path.segments.get(n - 1), k -> new HashSet<>())
                .add(new DocumentKey(path.segments.subList(0, n - 1)));
    }

    /**
     * Firestore's memory index manager ignores this call; this stub stores found documents' data
     * and removes other keys.
     */
    public void updateIndexEntries(ImmutableSortedMap documents) {
        for (Map.Entry e : documents) {
            Document d = (Document) e.getValue();
            if (d.isFoundDocument()) {
                entries.put(d.key, d.data);
            } else {
                entries.remove(d.key);
            }
        }
    }
}
