// Stand-in for a listener the caller hands in.
package events;

public interface EventTarget { void onEvent(Object source); }
