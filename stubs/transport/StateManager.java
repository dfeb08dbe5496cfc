// Stand-in for an RPC library's transport: a channel's state and the callbacks waiting for it to change.
package transport;

import rpc.ConnectionState;
import java.util.ArrayList;

public final class StateManager {
    public ConnectionState state = ConnectionState.IDLE;
    public ArrayList<QueuedCallback> listeners = new ArrayList<>();

    public void gotoState(ConnectionState next) {
        if (state != next) {
            state = next;
            ArrayList<QueuedCallback> waiting = listeners;
            listeners = new ArrayList<>();
            waiting.forEach(QueuedCallback::run);
        }
    }
}
