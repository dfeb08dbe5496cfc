// Stand-in for Firestore's SnapshotVersion.
package model;

public class SnapshotVersion implements Comparable<SnapshotVersion> {
  public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));
  public Timestamp timestamp;
  public SnapshotVersion(Timestamp timestamp) { this.timestamp = timestamp; }
  public int compareTo(SnapshotVersion o) {
    int c = Long.compare(timestamp.seconds, o.timestamp.seconds);
    return c != 0 ? c : Integer.compare(timestamp.nanos, o.timestamp.nanos);
  }
  public boolean equals(Object o) { return o instanceof SnapshotVersion && compareTo((SnapshotVersion) o) == 0; }
  public int hashCode() { return Long.hashCode(timestamp.seconds) * 31 + timestamp.nanos; }
}
