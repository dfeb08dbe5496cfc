// Stand-in for Firestore's Assert: fails on a broken internal rule.
package util;

public final class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
    }
}
