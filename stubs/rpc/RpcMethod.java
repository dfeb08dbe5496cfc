// Stand-in for gRPC's method descriptor.
package rpc;

import common.MethodBuilder;

public class RpcMethod {
    /**
     * Keeps only the name; gRPC's descriptor also holds type and marshallers.
     */
    public final String fullMethodName;

    public RpcMethod(MethodBuilder b) {
        fullMethodName = b.fullMethodName;
    }

    public static MethodBuilder newBuilder() {
        return new MethodBuilder();
    }

    public static String fullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
