// Stand-in for Firestore's Assert.
package util;

/**
 * This stub throws IllegalStateException, where Firestore throws AssertionError.
 */
public class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
