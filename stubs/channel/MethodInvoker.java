// Stand-in for Flutter's MethodChannel: sends a call to the other side of the channel.
package channel;

import java.util.function.BiConsumer;

public class MethodInvoker {
    private final BiConsumer<MethodCall, MethodResult> peer;

    public MethodInvoker(BiConsumer<MethodCall, MethodResult> peer) {
        this.peer = peer;
    }

    /**
     * The peer runs at once on this thread, while Flutter sends the call through its messenger
     * asynchronously.
     */
    public void invokeMethod(String method, Object arguments, MethodResult result) {
        peer.accept(new MethodCall(method, arguments), result);
    }
}
