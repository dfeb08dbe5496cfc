// Stand-in for a Flutter plugin that owns a method channel.
package bridge;

import channel.MethodInvoker;

public class ChannelOwner {
    public final MethodInvoker channel;

    public ChannelOwner(MethodInvoker channel) {
        this.channel = channel;
    }
}
