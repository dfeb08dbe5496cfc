// Stand-in for the transport runtime's synchronization guard.
package synchronization;

public interface SyncGuard {
}
