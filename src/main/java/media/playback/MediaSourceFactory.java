/*
 * Creates a MediaPeriod per PeriodId and returns reconfigured factories for DRM and load-error
 * policy; the track-change and suspend hooks default to doing nothing.
 */
package media.playback;

import common.PeriodId;
import config.TrackInfo;
import drm.DrmProvider;
import upstream.LoadErrorPolicy;

public interface MediaSourceFactory {
    default void onTrackChanged(TrackInfo trackInfo) {}
    default void onSuspend(boolean suspended) {}

    MediaPeriod createMediaPeriod(PeriodId mediaPeriodId);

    MediaSourceFactory withDrmSessionManager(DrmProvider drmSessionManager);
    MediaSourceFactory withLoadErrorHandlingPolicy(LoadErrorPolicy loadErrorHandlingPolicy);
}
