// Stand-in for an RPC library's transport: starts a call endpoint with its listener.
package transport;

import rpc.Endpoint;
import rpc.Listener;

public final class StartTask {
    public final Starter handler = new Starter();

    public static final class Starter {
        public void start(Endpoint endpoint, Listener listener) {
            endpoint.start(listener);
        }
    }
}
