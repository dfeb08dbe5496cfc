// Stand-in for a shared handle; only passed along here.
package shared;

public class SharedHandle {
}
