package media.playback;

/**
 * Defers one load event to the QueryState: type 0 reports started, 1 completed, and any other
 * value canceled. It uses the manager's window index and position.
 */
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
        int typ = type;
        PlaybackInfo inf = info;
        TaskContinuation cb = callback;
        QueryState own = owner;
        EventManager i = first;
        switch (typ) {
            case 0 -> own.onLoadStarted(i.windowIndex, i.position, cb, inf);
            case 1 -> own.onLoadCompleted(i.windowIndex, i.position, cb, inf);
            default -> own.onLoadCanceled(i.windowIndex, i.position, cb, inf);
        }
    }
}
