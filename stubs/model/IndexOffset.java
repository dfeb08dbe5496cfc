// Stand-in for Firestore's IndexOffset: a read time and document key, ordered in that order.
package model;

public final class IndexOffset implements Comparable<IndexOffset> {
    public final SnapshotVersion readTime;
    public final DocumentId key;

    public IndexOffset(SnapshotVersion readTime, DocumentId key) {
        this.readTime = readTime;
        this.key = key;
    }

    public static IndexOffset fromDocument(Document document) {
        return new IndexOffset(document.readTime, document.key);
    }

    public int compareTo(IndexOffset o) {
        int c = readTime.compareTo(o.readTime);
        return c != 0 ? c : key.compareTo(o.key);
    }
}
