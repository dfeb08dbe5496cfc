/*
 * Declares a registry that takes components by class, instance or handle, then builds them.
 */
package app.registry;

import handles.ComponentHandle;

public interface ComponentRegistry {

    <T> SnapshotCursor register(Class<T> type);

    <T> SnapshotCursor register(T object);

    <T> SnapshotCursor register(ComponentHandle promise);

    ComponentBuilder build();
}
