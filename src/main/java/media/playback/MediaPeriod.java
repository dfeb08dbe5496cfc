/*
 * Contract for one period of media on top of ContinuousLoader: prepare it with a
 * MediaPeriodCallback and offset, expose track groups, select tracks either from SeekOptions or
 * per stream slot with flag arrays, seek, discard buffer and report buffered position.
 */
package media.playback;

import seeking.SeekOptions;
import selection.TrackChoice;

public interface MediaPeriod extends ContinuousLoader {
    long selectTracks(long offsetUs, SeekOptions trackSelections);
    void maybeThrowPrepareError();
    long seekToUs(long positionUs);
    void discardBuffer(long positionUs);
    void prepare(MediaPeriodCallback callback, long offsetUs);
    long getBufferedPositionUs();
    long selectTracksWithStreams(TrackChoice[] selections,
                                 boolean[] mayRetainStreamFlags,
                                 MediaStream[] streams,
                                 boolean[] streamResetFlags,
                                 long positionUs);
    TrackGroupList getTrackGroups();
}
