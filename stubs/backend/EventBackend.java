// Stand-in for the transport runtime's backend.
package backend;

public interface EventBackend {
}
