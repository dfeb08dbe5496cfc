// Stand-in for Firestore's query target: collection and order.
package core;

import java.util.List;

public class QueryTarget {
    public final String path;
    public final List<String> orderBy;

    public QueryTarget(String path, List<String> orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }
}
