// Stand-in for Tink's PrimitiveConstructor.
package registry;

public class PrimitiveConstructor {
  public Class keyClass, primitiveClass;
  public PrimitiveConstructor(Class keyClass, Class primitiveClass) {
    this.keyClass = keyClass; this.primitiveClass = primitiveClass;
  }
}
