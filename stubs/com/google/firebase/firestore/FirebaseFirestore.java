// Stand-in for Firestore's entry point: its client.
package com.google.firebase.firestore;

import app.dispatch.FirestoreClient;

public class FirebaseFirestore {
    public final FirestoreClient k;

    public FirebaseFirestore(FirestoreClient k) {
        this.k = k;
    }
}
