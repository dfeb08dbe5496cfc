// Stand-in for Firestore's entry point: its client.
package com.google.firebase.firestore;

import app.dispatch.FirestoreClient;

public class FirebaseFirestore {
    public final FirestoreClient client;

    public FirebaseFirestore(FirestoreClient client) {
        this.client = client;
    }
}
