// Stand-in for Firestore's get sources.
package firestoreapi;

public enum Source {
    DEFAULT, SERVER, CACHE
}
