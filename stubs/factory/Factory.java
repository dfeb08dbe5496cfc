// Stand-in for a dependency factory: gives an instance.
package factory;

public interface Factory {
    Object get();
}
