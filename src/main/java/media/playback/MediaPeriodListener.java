package media.playback;

import common.PeriodInfo;

public interface MediaPeriodListener {

    void onMediaPeriodCreated(PeriodSource mediaPeriod, PeriodInfo mediaPeriodId);
}
