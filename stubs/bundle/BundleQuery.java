// Stand-in for Firestore's BundledQuery: a target and its limit type (1 first, 2 last).
package bundle;

import app.dispatch.Target;

public final class BundleQuery {
    public final Target target;
    public final int limitType;

    public BundleQuery(Target target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
