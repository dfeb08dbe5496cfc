// Stand-in for an RPC library: a channel's connectivity state.
package rpc;

public enum ConnectionState {
    /**
     * gRPC also has TRANSIENT_FAILURE.
     */
    IDLE, CONNECTING, READY, SHUTDOWN
}
