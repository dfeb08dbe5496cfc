// Stand-in for a listener the caller hands in: told of an event from a source.
package events;

public interface EventTarget {
    void onEvent(Object source);
}
