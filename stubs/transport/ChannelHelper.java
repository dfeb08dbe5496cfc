// Stand-in for an RPC library's transport: the load-balancer helper of one channel.
package transport;

public final class ChannelHelper {
    public final ChannelImpl channel;

    public ChannelHelper(ChannelImpl channel) {
        this.channel = channel;
    }
}
