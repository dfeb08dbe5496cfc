// Stand-in for a component handle that a registry takes; nothing is called on it.
package handles;

public interface ComponentHandle {
}
