// Stand-in for a plain pair of two values.
package common;

public class PairHolder {
  public Object first, second;
  public PairHolder(Object first, Object second) {
    this.first = first; this.second = second;
  }
}
