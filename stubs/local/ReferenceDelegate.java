// Stand-in for Firestore's reference delegate: the sequence number of the current transaction.
package local;

public final class ReferenceDelegate {
    public long currentSequenceNumber;
}
