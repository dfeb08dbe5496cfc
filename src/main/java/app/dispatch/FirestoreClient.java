package app.dispatch;

import local.LocalStore;

/** The client's local side: the local store and the sync engine over it. */
public final class FirestoreClient {
    public final LocalStore localStore;
    public final SyncEngine syncEngine;

    public FirestoreClient(LocalStore localStore) {
        this.localStore = localStore;
        this.syncEngine = new SyncEngine(localStore);
    }
}
