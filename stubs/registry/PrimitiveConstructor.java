// Stand-in for Tink's PrimitiveConstructor: makes primitives of one class from keys of another.
package registry;

public class PrimitiveConstructor {
    public final Class keyClass, primitiveClass;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
