package app.registry;

/**
 * What a registration returns; callers only pass it along.
 */
public class SnapshotCursor {
}
