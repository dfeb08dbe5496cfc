// Stand-in for Tink's PrimitiveRegistry: the constructors and wrappers registered when it was built.
package registry;

import java.util.Map;

public class PrimitiveRegistry {
    public final Map constructors, wrappers;

    public PrimitiveRegistry(Map constructors, Map wrappers) {
        this.constructors = constructors;
        this.wrappers = wrappers;
    }
}
