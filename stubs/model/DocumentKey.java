// Stand-in for Firestore's ResourcePath.
package model;

import java.util.ArrayList;
import java.util.List;

public class DocumentKey implements Comparable<DocumentKey> {
    public List<String> segments;

    public DocumentKey(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Empty segments are dropped, so "a//b" gives a/b, while Firestore's ResourcePath rejects any
     * path containing "//".
     */
    public static DocumentKey fromString(String path) {
        List<String> s = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) {
                s.add(p);
            }
        }
        return new DocumentKey(s);
    }

    public DocumentKey append(String segment) {
        List<String> s = new ArrayList<>(segments);
        s.add(segment);
        return new DocumentKey(s);
    }

    public boolean isPrefixOf(DocumentKey other) {
        return segments.size() <= other.segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    public int compareTo(DocumentKey o) {
        for (int i = 0; i < segments.size() && i < o.segments.size(); i++) {
            int c = segments.get(i).compareTo(o.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), o.segments.size());
    }

    public boolean equals(Object o) {
        return o instanceof DocumentKey && segments.equals(((DocumentKey) o).segments);
    }

    public int hashCode() {
        return segments.hashCode();
    }

    public String toString() {
        return String.join("/", segments);
    }
}
