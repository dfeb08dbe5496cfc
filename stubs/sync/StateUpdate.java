// Stand-in for a plugin's state update: passed along only.
package sync;

public final class StateUpdate {
}
