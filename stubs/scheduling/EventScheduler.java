// Stand-in for the transport runtime's scheduler: backends and guard.
package scheduling;

import backend.EventBackend;
import java.util.Map;
import java.util.logging.Logger;
import synchronization.SyncGuard;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger("EventScheduler");
    public final Map<String, ? extends EventBackend> backendRegistry;
    public final SyncGuard guard;

    public EventScheduler(Map<String, ? extends EventBackend> backendRegistry, SyncGuard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
