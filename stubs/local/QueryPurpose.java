// Stand-in for Firestore's QueryPurpose.
package local;

public enum QueryPurpose {
    LISTEN
}
