// Stand-in for the transport runtime's event store: events per backend.
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import synchronization.SyncGuard;
import transportdata.EventDestination;
import transportdata.TransportEvent;

public class EventStore implements SyncGuard {
    public final Map<String, List<TransportEvent>> events = new HashMap<>();

    /**
     * Only locks this object; the runtime's store runs it in a database transaction.
     */
    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }

    public synchronized void persist(EventDestination destination, TransportEvent event) {
        events.computeIfAbsent(destination.backendName, k -> new ArrayList<>()).add(event);
    }
}
