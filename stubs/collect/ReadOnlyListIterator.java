// Stand-in for an immutable-collections library: an iterator that cannot change its list.
package collect;

import java.util.Iterator;

public final class ReadOnlyListIterator implements Iterator<Object> {
    private final Iterator<Object> items;

    ReadOnlyListIterator(Iterator<Object> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public Object next() {
        return items.next();
    }
}
