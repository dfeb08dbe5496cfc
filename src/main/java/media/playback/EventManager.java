package media.playback;

/**
 * The window and position that load events are reported for.
 */
public final class EventManager {
    /**
     * Both are fixed at construction and shared by every event for this manager.
     */
    public final int windowIndex;
    public final AdPlaybackPosition position;

    public EventManager(int windowIndex, AdPlaybackPosition position) {
        this.windowIndex = windowIndex;
        this.position = position;
    }
}
