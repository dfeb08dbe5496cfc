// Stand-in for Tink's constructor key: a key class with a primitive class.
package registry;

public record ConstructorKey(Class keyClass, Class primitiveClass) {
}
