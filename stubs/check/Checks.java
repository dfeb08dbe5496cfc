// Stand-in for a preconditions library: null checks.
package check;

public final class Checks {
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
