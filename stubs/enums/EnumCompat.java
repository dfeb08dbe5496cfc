// Stand-in for the enum-ordinal helper: compares two enum ordinals.
package enums;

public final class EnumCompat {
    public static boolean isEqual(int a, int b) {
        return a == b;
    }
}
