// Stand-in for Firestore's MutableDocument.
package model;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firestore's MutableDocument, this stub keeps no local or committed mutation state.
 */
public class MutableDocument extends Document {
    MutableDocument(DocumentId key, int type, SnapshotVersion version, Map<String, Object> data) {
        this.key = key;
        this.type = type;
        this.version = version;
        this.data = data;
    }

    public static MutableDocument newInvalidDocument(DocumentId key) {
        return new MutableDocument(key, INVALID, SnapshotVersion.NONE, new HashMap<>());
    }

    public static MutableDocument newNoDocument(DocumentId key, SnapshotVersion version) {
        return new MutableDocument(key, NO_DOCUMENT, version, new HashMap<>());
    }

    public static MutableDocument newFoundDocument(
            DocumentId key, SnapshotVersion version, Map<String, Object> data) {
        return new MutableDocument(key, FOUND, version, data);
    }

    public MutableDocument mutableCopy() {
        MutableDocument copy = new MutableDocument(key, type, version, new HashMap<>(data));
        copy.readTime = readTime;
        return copy;
    }
}
