/*
 * Checks AdPlaybackPosition's value semantics and that ActionRunnable sends each load event type
 * to the matching QueryState callback. It passes the window index from its EventManager and the
 * exact position, load and info objects it was given.
 */
package media.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackEventsTest {
    @Test
    public void adPlaybackPositionComparesAndMarksAds() {
        // The two-argument form equals the full constructor with -1 in both ad index slots and in
        // the last slot, and hashes the same.
        AdPlaybackPosition content = new AdPlaybackPosition("p", 5L);
        assertEquals(new AdPlaybackPosition("p", -1, -1, 5L, -1), content);
        assertEquals(content.hashCode(), new AdPlaybackPosition("p", 5L).hashCode());
        assertNotEquals(content, new AdPlaybackPosition("p", 6L));
        // withPeriodUid returns the same instance when the uid is unchanged, and an equal-valued
        // copy with the new uid otherwise.
        assertSame(content, content.withPeriodUid("p"));
        assertEquals(new AdPlaybackPosition("q", 5L), content.withPeriodUid("q"));
        assertFalse(content.isAd());
        assertFalse(new AdPlaybackPosition("p").isAd());
        // Only a position with both ad indices set (0 and 1 here) counts as an ad.
        assertTrue(new AdPlaybackPosition("p", 0, 1, 5L, -1).isAd());
        // The three-argument form sets nextAdGroupIndex, and the position is still not an ad.
        AdPlaybackPosition next = new AdPlaybackPosition("p", 2, 5L);
        assertEquals(2, next.nextAdGroupIndex);
        assertFalse(next.isAd());
    }

    @Test
    public void actionRunnableReportsEachLoadEvent() {
        List<String> events = new ArrayList<>();
        AdPlaybackPosition position = new AdPlaybackPosition("p", 9L);
        PlaybackInfo info = new PlaybackInfo(3);
        TaskContinuation load = new TaskContinuation();
        QueryState state = new QueryState() {
            // Fails the test unless each callback receives the very same objects, then records the
            // event name followed by the window index.
            private void add(String name, int window, AdPlaybackPosition at, TaskContinuation l, PlaybackInfo i) {
                assertSame(position, at);
                assertSame(load, l);
                assertSame(info, i);
                events.add(name + window);
            }

            public void onLoadStarted(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {
                add("started", w, p, l, i);
            }

            public void onLoadCompleted(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {
                add("completed", w, p, l, i);
            }

            public void onLoadCanceled(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {
                add("canceled", w, p, l, i);
            }

            // Left empty, so any playback-info call adds nothing and cannot affect the list.
            public void onPlaybackInfo(int w, AdPlaybackPosition p, PlaybackInfo i) {
            }
        };
        // Types 0, 1 and 2 map to started, completed and canceled; the window 4 comes from the
        // EventManager, not from the loop.
        for (int type = 0; type < 3; type++) {
            new ActionRunnable(new EventManager(4, position), state, load, info, type).run();
        }
        assertEquals(List.of("started4", "completed4", "canceled4"), events);
    }
}
