// Stand-in for Firestore's TargetIdGenerator: the next target id to hand out.
package local;

public final class TargetIdGenerator {
    public int nextId;

    public TargetIdGenerator(int start) {
        nextId = start;
    }
}
