// Stand-in for an RPC library's transport: a managed channel: state, picker, delayed calls and logger.
package transport;

import rpc.Endpoint;
import rpc.Picker;
import java.util.concurrent.Executor;

public final class ChannelImpl {
    public final StateManager stateManager = new StateManager();
    public final Executor executor;
    public ChannelHelper helper = new ChannelHelper(this);
    public Picker picker;
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final Endpoint channelLogger = new Endpoint();

    public ChannelImpl(Executor executor) {
        this.executor = executor;
    }
}
