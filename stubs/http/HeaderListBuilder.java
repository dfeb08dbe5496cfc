// Stand-in for an HTTP client's Headers.Builder.
package http;

import java.util.ArrayList;

public class HeaderListBuilder {
  public ArrayList<String> namesAndValues = new ArrayList<>();
  public HeaderListBuilder(int kind) {
  }
}
