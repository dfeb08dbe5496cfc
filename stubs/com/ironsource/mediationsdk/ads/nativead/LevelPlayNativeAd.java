// Stand-in for ironSource's native ad: keeps its loaded data, binder and info.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public Object[] loaded;

    public static void b(
            LevelPlayNativeAd ad,
            AdapterNativeAdData data,
            AdapterNativeAdViewBinder binder,
            AdInfo info) {
        ad.loaded = new Object[] {data, binder, info};
    }
}
