/*
 * Deferred load-event delivery: run() reads the window index and position from the EventManager
 * and passes them, with the continuation and PlaybackInfo, to one QueryState callback picked by
 * type.
 */
package media.playback;

public final class ActionRunnable implements Runnable {
    public final EventManager first;
    public final QueryState owner;
    public final TaskContinuation callback;
    public final PlaybackInfo info;
    public final int type;
    public ActionRunnable(EventManager first, QueryState owner,
                          TaskContinuation callback, PlaybackInfo info, int type) {
        this.type = type;
        this.first = first;
        this.owner = owner;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        // Type 0 reports a start and 1 a completion; every other value, negatives included, is
        // treated as a cancellation.
        switch (type) {
            case 0 -> owner.onLoadStarted(first.windowIndex, first.position, callback, info);
            case 1 -> owner.onLoadCompleted(first.windowIndex, first.position, callback, info);
            default -> owner.onLoadCanceled(first.windowIndex, first.position, callback, info);
        }
    }
}
