// Stand-in for Firestore's DocumentKey.
package model;

public class DocumentId implements Comparable<DocumentId> {
  public DocumentKey path;
  public DocumentId(DocumentKey path) { this.path = path; }
  public DocumentKey getCollectionPath() { return new DocumentKey(path.segments.subList(0, path.segments.size() - 1)); }
  public int compareTo(DocumentId o) { return path.compareTo(o.path); }
  public boolean equals(Object o) { return o instanceof DocumentId && path.equals(((DocumentId) o).path); }
  public int hashCode() { return path.hashCode(); }
}
