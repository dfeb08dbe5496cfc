// Stand-in for a posted listener call (role 1, the only one built).
package playback;

import events.EventTarget;

public class ListenerNotification implements Runnable {
  Object source;
  EventTarget listener;
  public ListenerNotification(Object source, EventTarget listener, int code) {
    this.source = source; this.listener = listener;
  }
  public void run() { listener.onEvent(source); }
}
