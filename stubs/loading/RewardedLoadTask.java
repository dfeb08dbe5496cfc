// Stand-in for an ad adapter's rewarded load: as the interstitial one, for rewarded ads.
package loading;

import adinfo.AdInfo;
import function.ValueConsumer;

public class RewardedLoadTask extends InterstitialLoadTask {
    public RewardedLoadTask(AdInfo adInfo, int variant, Object requestFactory, ValueConsumer listener) {
        super("rewarded", adInfo, variant, requestFactory, listener);
    }
}
