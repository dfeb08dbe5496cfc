// Stand-in for Tink's PrimitiveRegistry.
package registry;

import java.util.Map;

public class PrimitiveRegistry {
  public Map constructors, wrappers;
  public PrimitiveRegistry(Map constructors, Map wrappers) {
    this.constructors = constructors; this.wrappers = wrappers;
  }
}
