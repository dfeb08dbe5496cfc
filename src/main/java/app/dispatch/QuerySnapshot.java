/*
 * Adds a limit type to a Target and tests documents against it. A document matches only if it is a
 * found document, its key's collection path equals the target path, and each filter value equals
 * the document's field of the same name.
 */
package app.dispatch;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import model.Document;
import model.DocumentKey;

/** A query: a target plus its limit type (1 first, 2 last). */
public class QuerySnapshot extends Target {
    public int limitType;

    public QuerySnapshot(
            DocumentKey path,
            String collectionGroup,
            Map<String, Object> filters,
            List<String> orderBy,
            long limit,
            int limitType,
            List<Object> startAt,
            List<Object> endAt) {
        super(path, collectionGroup, filters, orderBy, limit, startAt, endAt);
        this.limitType = limitType;
    }

    /** Found, in the collection, and equal to every filter. */
    public boolean matches(Document doc) {
        if (!doc.isFoundDocument() || !doc.key.getCollectionPath().equals(path)) {
            return false;
        }
        for (Map.Entry<String, Object> f : filters.entrySet()) {
            // Objects.equals lets a null filter value match an absent field, and an empty filter
            // map lets every found document in the collection match.
            if (!Objects.equals(f.getValue(), doc.data.get(f.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
