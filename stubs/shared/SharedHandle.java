// Stand-in for a shared handle.
package shared;

public class SharedHandle {
}
