// Stand-in for the media library's Assertions.
package checks;

public class Preconditions {
    public static void checkArgument(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
