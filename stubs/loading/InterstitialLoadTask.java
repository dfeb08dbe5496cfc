// Stand-in for an ad adapter's interstitial load: the ad service (no network) fills a request that has an ad string.
package loading;

import adinfo.AdInfo;
import com.google.android.gms.ads.AdRequest;
import function.ValueConsumer;

public class InterstitialLoadTask {
    public final AdInfo adInfo;
    public final int variant;
    public final Object requestFactory;
    public final ValueConsumer listener;
    private final String format;

    public InterstitialLoadTask(AdInfo adInfo, int variant, Object requestFactory, ValueConsumer listener) {
        this("interstitial", adInfo, variant, requestFactory, listener);
    }

    protected InterstitialLoadTask(String format, AdInfo adInfo, int variant, Object requestFactory, ValueConsumer listener) {
        this.format = format;
        this.adInfo = adInfo;
        this.variant = variant;
        this.requestFactory = requestFactory;
        this.listener = listener;
    }

    public void load(AdRequest request) {
        boolean empty = request.adString == null || request.adString.isEmpty();
        listener.accept(empty ? new IllegalStateException("No fill") : format + " ad: " + request.adString);
    }
}
