// Stand-in for Firestore's client: its components.
package core;

import remote.RemoteGateway;

public class DataClient {
    public final Components components = new Components();

    public DataClient(RemoteGateway remote) {
        components.remote = remote;
    }

    public static class Components {
        public RemoteGateway remote;
    }
}
