/*
 * Extends LoadingCallback with onPrepared, which receives the prepared MediaPeriod.
 */
package media.playback;

public interface MediaPeriodCallback extends LoadingCallback {
    void onPrepared(MediaPeriod mediaPeriod);
}
