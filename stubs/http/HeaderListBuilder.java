// Stand-in for an HTTP client's Headers.Builder: names and values, alternating.
package http;

import java.util.ArrayList;

public class HeaderListBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();

    public HeaderListBuilder(int kind) {
    }
}
