// Stand-in for Firestore's BundledQuery.LimitType proto enum (wire values 0 and 1).
package bundleproto;

public enum LimitType {
    FIRST, LAST
}
