// Stand-in for javax.inject.Provider: gives an instance.
package inject;

public interface Provider {
    Object get();
}
