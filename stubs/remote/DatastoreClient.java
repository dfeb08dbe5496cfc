// Stand-in for Firestore's datastore: serializer, channel, worker queue.
package remote;

public class DatastoreClient {
    public final ProtoSerializer serializer;
    public final GrpcChannel channel;
    public final AsyncQueue workerQueue;

    public DatastoreClient(ProtoSerializer serializer, GrpcChannel channel, AsyncQueue workerQueue) {
        this.serializer = serializer;
        this.channel = channel;
        this.workerQueue = workerQueue;
    }
}
