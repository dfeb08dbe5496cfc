// Stand-in for the enum-ordinal helper.
package enums;

public class EnumCompat {
  public static boolean isEqual(int a, int b) { return a == b; }
}
