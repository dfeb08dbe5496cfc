// Stand-in for Firestore's QueryTarget proto: a parent resource name and a structured query (JSON here).
package protocol;

public final class QueryTarget {
    private final String parent;
    private final String structuredQuery;

    public QueryTarget(String parent, String structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }

    public String getParent() {
        return parent;
    }

    public String getStructuredQuery() {
        return structuredQuery;
    }
}
