// Stand-in for a transport backend's instance factory.
package backends;

public class InstanceFactory {
}
