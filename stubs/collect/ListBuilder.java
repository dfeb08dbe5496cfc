// Stand-in for an immutable-collections library: builds a read-only list.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ListBuilder build() {
        return new ListBuilder().addAll(items);
    }

    private ListBuilder addAll(List<Object> from) {
        items.addAll(from);
        return this;
    }

    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(Collections.unmodifiableList(items).listIterator(index));
    }
}
