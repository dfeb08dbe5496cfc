// Stand-in for Firestore's BundledQuery.LimitType proto enum.
package bundleproto;

public enum LimitType {
  FIRST, LAST
}
