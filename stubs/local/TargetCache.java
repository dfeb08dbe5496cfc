// Stand-in for Firestore's TargetCache: listen targets by id, in memory.
package local;

import java.util.HashMap;
import java.util.Map;

public final class TargetCache {
    public final Map<Integer, ListenTarget> targets = new HashMap<>();

    public void addTargetData(ListenTarget target) {
        targets.put(target.targetId, target);
    }
}
