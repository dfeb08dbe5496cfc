// Stand-in for a transport backend's instance factory; only passed along here.
package backends;

public class InstanceFactory {
}
