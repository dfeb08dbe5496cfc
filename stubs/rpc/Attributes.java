// Stand-in for an RPC library: transport attributes, read-only.
package rpc;

import java.util.HashMap;
import java.util.Map;

public final class Attributes {
    public static final Attributes EMPTY = new Attributes(new HashMap<>());
    public final Map<String, Object> values;

    Attributes(Map<String, Object> values) {
        this.values = values;
    }
}
