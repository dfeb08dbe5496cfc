// Stand-in for Firestore's BundledQuery.Builder.
package bundleproto;

public class BundledQueryBuilder {
  BundledQuery query = new BundledQuery();
  public void setParent(String parent) { query.parent = parent; }
  public void setStructuredQuery(String structuredQuery) { query.structuredQuery = structuredQuery; }
  public void setLimitType(LimitType limitType) { query.limitType = limitType; }
  public BundledQuery build() { return query; }
}
