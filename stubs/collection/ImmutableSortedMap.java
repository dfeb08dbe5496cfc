// Stand-in for Firestore's ImmutableSortedMap.
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ImmutableSortedMap implements Iterable<Map.Entry> {
    TreeMap map;

    public ImmutableSortedMap(TreeMap map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public ImmutableSortedMap insert(Object key, Object value) {
        TreeMap m = new TreeMap(map);
        m.put(key, value);
        return new ImmutableSortedMap(m);
    }

    public ImmutableSortedMap remove(Object key) {
        TreeMap m = new TreeMap(map);
        m.remove(key);
        return new ImmutableSortedMap(m);
    }

    public Iterator<Map.Entry> iteratorFrom(Object key) {
        return (Iterator) map.tailMap(key, true).entrySet().iterator();
    }

    public Iterator<Map.Entry> iterator() {
        return (Iterator) map.entrySet().iterator();
    }
}
