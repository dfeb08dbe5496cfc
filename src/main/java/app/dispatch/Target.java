/*
 * Holds a query target in public mutable fields, stored exactly as passed with no copy or check.
 * Filters map a field name to the value that field must equal, as QuerySnapshot.matches reads
 * them, and startAt or endAt may be null.
 */
package app.dispatch;

import java.util.List;
import java.util.Map;
import model.DocumentKey;

/** A query target; for a collection group, path is the parent path. */
public class Target {
    public DocumentKey path;
    public String collectionGroup;
    public Map<String, Object> filters;
    public List<String> orderBy;
    public long limit;
    public List<Object> startAt;
    public List<Object> endAt;

    public Target(
            DocumentKey path,
            String collectionGroup,
            Map<String, Object> filters,
            List<String> orderBy,
            long limit,
            List<Object> startAt,
            List<Object> endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
