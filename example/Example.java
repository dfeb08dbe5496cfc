/*
 * Prints the load events of one media period. An anonymous QueryState writes one line each for
 * started, completed and canceled loads and nothing for playback info. A loop runs an
 * ActionRunnable for type codes 0, 1 and 2, each with a fresh TaskContinuation. All runs share the
 * listener, the PlaybackInfo and an EventManager set to window 0 and position 1,500,000 us in
 * "period-1".
 */
import media.playback.ActionRunnable;
import media.playback.AdPlaybackPosition;
import media.playback.EventManager;
import media.playback.PlaybackInfo;
import media.playback.QueryState;
import media.playback.TaskContinuation;

/** Delivers the three load events of one period to a listener of its own and prints them. */
public class Example {
    public static void main(String[] args) {
        QueryState printer = new QueryState() {
            public void onLoadStarted(int window, AdPlaybackPosition at, TaskContinuation load, PlaybackInfo info) {
                System.out.println("started in window " + window + " at " + at.positionUs + " us, ad: " + at.isAd());
            }

            public void onLoadCompleted(int window, AdPlaybackPosition at, TaskContinuation load, PlaybackInfo info) {
                System.out.println("completed in window " + window + ", tracks: " + info.trackCount);
            }

            public void onLoadCanceled(int window, AdPlaybackPosition at, TaskContinuation load, PlaybackInfo info) {
                System.out.println("canceled in window " + window);
            }

            // QueryState requires this method; playback info is received here but not printed.
            public void onPlaybackInfo(int window, AdPlaybackPosition at, PlaybackInfo info) {
            }
        };
        EventManager manager = new EventManager(0, new AdPlaybackPosition("period-1", 1500000L));
        PlaybackInfo info = new PlaybackInfo(0, 0, null, 2, null, 0L, 30000000L);
        for (int type = 0; type < 3; type++) {
            new ActionRunnable(manager, printer, new TaskContinuation(), info, type).run();
        }
    }
}
