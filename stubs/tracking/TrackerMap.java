// Stand-in for an RPC library's outlier detection: address trackers by address.
package tracking;

import outlier.AddressTracker;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackerMap {
    public final Map<Object, AddressTracker> trackers = new LinkedHashMap<>();

    public double ejectedPercentage() {
        return 100.0 * trackers.values().stream().filter(AddressTracker::isEjected).count() / trackers.size();
    }
}
