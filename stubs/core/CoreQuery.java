// Stand-in for Firestore's core query: path, orderings, cached target.
package core;

import java.util.List;

public class CoreQuery {
    public final String path;
    public final List<String> orderings;
    public QueryTarget target;

    public CoreQuery(String path, List<String> orderings) {
        this.path = path;
        this.orderings = orderings;
    }

    public QueryTarget toTarget(List<String> orderings) {
        return new QueryTarget(path, orderings);
    }
}
