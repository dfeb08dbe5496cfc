// Stand-in for an RPC library: builds attributes from earlier ones.
package rpc;

import java.util.HashMap;
import java.util.Map;

public final class AttributesBuilder {
    private final Map<String, Object> values;

    public AttributesBuilder(Attributes from) {
        values = new HashMap<>(from.values);
    }

    public AttributesBuilder set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Attributes build() {
        return new Attributes(values);
    }
}
