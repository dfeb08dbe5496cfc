// Stand-in for gRPC's method descriptor builder.
package common;

import protolite.ProtoMarshaller;
import rpc.RpcMethod;
import rpc.RpcMethodType;

public class MethodBuilder {
    public RpcMethodType type;
    public String fullMethodName;
    public boolean sampled;
    public ProtoMarshaller requestMarshaller;
    public ProtoMarshaller responseMarshaller;

    public RpcMethod build() {
        return new RpcMethod(this);
    }
}
