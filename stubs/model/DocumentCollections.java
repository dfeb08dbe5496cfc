// Stand-in for Firestore's DocumentCollections: the empty document map.
package model;

import collection.ImmutableSortedMap;
import java.util.TreeMap;

public final class DocumentCollections {
    public static final ImmutableSortedMap EMPTY_DOCUMENT_MAP = new ImmutableSortedMap(new TreeMap());
}
