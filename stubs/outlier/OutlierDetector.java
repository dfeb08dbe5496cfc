// Stand-in for an RPC library's outlier detection: the trackers, the clock and the time of the current pass.
package outlier;

import tracking.TrackerMap;
import transport.Clock;
import java.util.ArrayList;

public final class OutlierDetector {
    public final TrackerMap trackerMap = new TrackerMap();
    public final Clock clock;
    public long detectionTime;

    public OutlierDetector(Clock clock) {
        this.clock = clock;
    }

    public static ArrayList trackersWithVolume(TrackerMap map, Integer volume) {
        ArrayList<AddressTracker> found = new ArrayList<>();
        for (AddressTracker tracker : map.trackers.values()) {
            if (tracker.requestVolume() >= volume) {
                found.add(tracker);
            }
        }
        return found;
    }
}
