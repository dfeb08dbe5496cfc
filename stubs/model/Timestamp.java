// Stand-in for Firestore's Timestamp.
package model;

public class Timestamp {
  public long seconds;
  public int nanos;
  public Timestamp(long seconds, int nanos) {
    this.seconds = seconds; this.nanos = nanos;
  }
}
