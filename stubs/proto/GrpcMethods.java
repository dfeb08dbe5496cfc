// Stand-in for Firestore's gRPC method table.
package proto;

import rpc.RpcMethod;

public class GrpcMethods {
    public static volatile RpcMethod runAggregationQueryMethod;
}
