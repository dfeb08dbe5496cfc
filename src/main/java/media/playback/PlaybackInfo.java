/*
 * Immutable bundle of window and period indices, manifest, track count, tag, start position and
 * duration that travels with load events.
 */
package media.playback;

import common.ManifestData;

public final class PlaybackInfo {
    public final int periodIndex;
    public final long startPositionUs;
    public final long durationUs;
    public final ManifestData manifest;
    public final int trackCount;
    public final int windowIndex;
    public final Object tag;

    public PlaybackInfo(int windowIndex) {
        // Window-only form: periodIndex -1, null manifest and tag, zero tracks, and one shared
        // constant for both start position and duration.
        this(windowIndex, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public PlaybackInfo(int windowIndex, int periodIndex, ManifestData manifest,
                          int trackCount, Object tag, long startPositionUs, long durationUs) {
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.manifest = manifest;
        this.trackCount = trackCount;
        this.tag = tag;
        this.startPositionUs = startPositionUs;
        this.durationUs = durationUs;
    }
}
