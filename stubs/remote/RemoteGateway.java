// Stand-in for Firestore's remote store: online flag and datastore.
package remote;

public class RemoteGateway {
    public boolean online = true;
    public final DatastoreClient datastore;

    public RemoteGateway(DatastoreClient datastore) {
        this.datastore = datastore;
    }
}
