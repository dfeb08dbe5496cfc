// Stand-in for an older ad adapter's interstitial load: loads as the current one does.
package legacy;

import adinfo.AdInfo;
import function.ValueConsumer;
import loading.InterstitialLoadTask;

public class LegacyInterstitialLoadTask extends InterstitialLoadTask {
    public LegacyInterstitialLoadTask(AdInfo adInfo, int variant, Object requestFactory, ValueConsumer listener) {
        super(adInfo, variant, requestFactory, listener);
    }
}
