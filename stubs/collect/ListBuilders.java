// Stand-in for an immutable-collections library: makes list builders.
package collect;

public final class ListBuilders {
    public static ListBuilder newBuilder() {
        return new ListBuilder();
    }
}
