// Stand-in for an RPC library's transport: closes a call's listener through its endpoint.
package transport;

import rpc.Endpoint;

public final class ListenerTask {
    public final Endpoint endpoint;

    public ListenerTask(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
