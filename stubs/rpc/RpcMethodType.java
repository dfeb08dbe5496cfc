// Stand-in for gRPC's method types.
package rpc;

public enum RpcMethodType {
    /**
     * gRPC also has UNARY, CLIENT_STREAMING, BIDI_STREAMING, UNKNOWN.
     */
    SERVER_STREAMING
}
