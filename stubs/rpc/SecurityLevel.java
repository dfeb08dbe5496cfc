// Stand-in for an RPC library: how a transport is secured.
package rpc;

public enum SecurityLevel {
    /**
     * gRPC also has INTEGRITY.
     */
    NONE, PRIVACY_AND_INTEGRITY
}
