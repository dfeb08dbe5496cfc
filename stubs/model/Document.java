// Stand-in for Firestore's Document.
package model;

import java.util.Map;

public abstract class Document {
  public static final int INVALID = 0, FOUND = 1, NO_DOCUMENT = 2;
  public DocumentId key;
  public int type;
  public SnapshotVersion version;
  public SnapshotVersion readTime = SnapshotVersion.NONE;
  public Map<String, Object> data;
  public boolean isFoundDocument() { return type == FOUND; }
}
