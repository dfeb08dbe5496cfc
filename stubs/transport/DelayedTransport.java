// Stand-in for an RPC library's transport: holds calls until a picker comes, then runs them.
package transport;

import rpc.Picker;
import java.util.ArrayList;
import java.util.List;

public final class DelayedTransport {
    public List<Runnable> pending = new ArrayList<>();

    /**
     * The picker is ignored and every pending call runs, unlike the library, which leaves calls
     * the picker cannot place pending.
     */
    public void reprocess(Picker picker) {
        List<Runnable> ready = pending;
        pending = new ArrayList<>();
        ready.forEach(Runnable::run);
    }
}
