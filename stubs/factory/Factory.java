// Stand-in for a dependency factory.
package factory;

public interface Factory { Object get(); }
