// Stand-in for Firestore's IndexOffset.
package model;

public class IndexOffset implements Comparable<IndexOffset> {
  public SnapshotVersion readTime;
  public DocumentId key;
  public IndexOffset(SnapshotVersion readTime, DocumentId key) {
    this.readTime = readTime; this.key = key;
  }
  public static IndexOffset fromDocument(Document document) { return new IndexOffset(document.readTime, document.key); }
  public int compareTo(IndexOffset o) {
    int c = readTime.compareTo(o.readTime);
    return c != 0 ? c : key.compareTo(o.key);
  }
}
