// Stand-in for a plugin's state holder: keeps the last update taken under its lock.
package sync;

public final class StateHolder {
    public static final Object LOCK = new Object();
    public StateUpdate state;

    public static void update(StateHolder holder, StateUpdate update) {
        holder.state = update;
    }
}
