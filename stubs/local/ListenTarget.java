// Stand-in for Firestore's TargetData: a target listened to under an id, with its sequence number and purpose.
package local;

import app.dispatch.Target;

public final class ListenTarget {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;

    public ListenTarget(Target target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
