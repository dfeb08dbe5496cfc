// Stand-in for Firestore's DocumentCollections.
package model;

import collection.ImmutableSortedMap;
import java.util.TreeMap;

public class DocumentCollections { public static final ImmutableSortedMap EMPTY_DOCUMENT_MAP = new ImmutableSortedMap(new TreeMap()); }
