package app.dispatch;

import java.util.Map;
import java.util.function.Consumer;
import local.LocalStore;

/** Hands the documents that local changes produced on to the caller's snapshot listener. */
public final class SyncEngine {
    public final LocalStore localStore;
    /**
     * Set by the caller. While it is null, emitted changes are dropped.
     */
    public Consumer<Map<?, ?>> listener;

    public SyncEngine(LocalStore localStore) {
        this.localStore = localStore;
    }

    /**
     * remoteEvent is not read here, and only changes are passed on.
     */
    public void emitChanges(Map<?, ?> changes, Object remoteEvent) {
        if (listener != null) {
            listener.accept(changes);
        }
    }
}
