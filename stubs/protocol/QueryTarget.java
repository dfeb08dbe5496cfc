// Stand-in for Firestore's QueryTarget proto.
package protocol;

public class QueryTarget {
  String parent;
  String structuredQuery;
  public QueryTarget(String parent, String structuredQuery) {
    this.parent = parent; this.structuredQuery = structuredQuery;
  }
  public String getParent() { return parent; }
  public String getStructuredQuery() { return structuredQuery; }
}
