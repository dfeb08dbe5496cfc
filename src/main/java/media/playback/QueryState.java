package media.playback;

/**
 * Hears the load events and playback info of a media period.
 */
public interface QueryState {
    /**
     * The three load callbacks take the same arguments: the window, the position, the load and the
     * playback info.
     */
    void onLoadStarted(int windowIndex, AdPlaybackPosition position, TaskContinuation load, PlaybackInfo info);

    void onLoadCompleted(int windowIndex, AdPlaybackPosition position, TaskContinuation load, PlaybackInfo info);

    void onLoadCanceled(int windowIndex, AdPlaybackPosition position, TaskContinuation load, PlaybackInfo info);

    /**
     * Unlike the load callbacks, this one has no load argument.
     */
    void onPlaybackInfo(int windowIndex, AdPlaybackPosition position, PlaybackInfo info);
}
