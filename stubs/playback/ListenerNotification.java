// Stand-in for a posted listener call; role 1 (the only one built) tells the listener of its source.
package playback;

import events.EventTarget;

public class ListenerNotification implements Runnable {
    private final Object source;
    private final EventTarget listener;

    public ListenerNotification(Object source, EventTarget listener, int code) {
        this.source = source;
        this.listener = listener;
    }

    public void run() {
        listener.onEvent(source);
    }
}
