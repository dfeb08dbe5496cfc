// Stand-in for Dagger's Factory: a provider.
package factory;

public interface Factory extends inject.Provider {}
