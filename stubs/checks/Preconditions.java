// Stand-in for the media library's Assertions: argument checks.
package checks;

public final class Preconditions {
    public static void checkArgument(boolean ok, Object message) {
        if (!ok) throw new IllegalArgumentException(String.valueOf(message));
    }
}
