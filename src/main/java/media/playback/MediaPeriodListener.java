/*
 * Single-method listener told of a created MediaPeriod and its PeriodInfo.
 */
package media.playback;

import common.PeriodInfo;

public interface MediaPeriodListener {

    void onMediaPeriodCreated(MediaPeriod mediaPeriod, PeriodInfo mediaPeriodId);
}
