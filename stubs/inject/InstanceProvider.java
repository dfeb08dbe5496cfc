// Stand-in for Dagger's InstanceFactory: provides one instance.
package inject;

public class InstanceProvider implements Provider {
  Object instance;
  public InstanceProvider(Object instance) { this.instance = instance; }
  public Object get() { return instance; }
}
