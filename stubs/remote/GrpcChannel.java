// Stand-in for Firestore's gRPC channel: call provider and queue.
package remote;

public class GrpcChannel {
    public final FirestoreServer callProvider;
    public final AsyncQueue asyncQueue;

    public GrpcChannel(FirestoreServer callProvider, AsyncQueue asyncQueue) {
        this.callProvider = callProvider;
        this.asyncQueue = asyncQueue;
    }
}
