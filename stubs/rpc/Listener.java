// Stand-in for an RPC library: hears a call close.
package rpc;

public interface Listener {
    void onClose(Status status);
}
