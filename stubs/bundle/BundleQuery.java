// Stand-in for Firestore's BundledQuery.
package bundle;

import app.dispatch.Target;

public class BundleQuery {
  public Target target;
  public int limitType;
  public BundleQuery(Target target, int limitType) {
    this.target = target; this.limitType = limitType;
  }
}
