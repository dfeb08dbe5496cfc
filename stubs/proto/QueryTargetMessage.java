// Stand-in for Firestore's query target message: parent and collection.
package proto;

public class QueryTargetMessage {
    private final String parent;
    private final String structuredQuery;

    public QueryTargetMessage(String parent, String structuredQuery) {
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
