// Stand-in for an older ad adapter's rewarded load: loads as the current one does.
package legacy;

import adinfo.AdInfo;
import function.ValueConsumer;
import loading.RewardedLoadTask;

public class LegacyRewardedLoadTask extends RewardedLoadTask {
    public LegacyRewardedLoadTask(AdInfo adInfo, int variant, Object requestFactory, ValueConsumer listener) {
        super(adInfo, variant, requestFactory, listener);
    }
}
