// Stand-in for Tink's constructor key.
package registry;

public record ConstructorKey(Class keyClass, Class primitiveClass) {
}
