package app.dispatch;

import java.util.List;
import java.util.Map;
import model.DocumentKey;

/** A query target: collection path (or parent path of a collection group), equality filters, order, limit and bounds. */
public class Target {
    public final DocumentKey path;
    public final String collectionGroup;
    public final Map<String, Object> filters;
    public final List<String> orderBy;
    public final long limit;
    public final List<Object> startAt;
    public final List<Object> endAt;

    public Target(DocumentKey path, String collectionGroup, Map<String, Object> filters, List<String> orderBy, long limit, List<Object> startAt, List<Object> endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
