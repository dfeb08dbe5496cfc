// Stand-in for ironSource's native ad adapter: keeps its last load's arguments.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public Object[] loading;

    public static void a(
            IronSourceNativeAdAdapter a,
            JSONObject config,
            NativeAdSmashListener listener,
            String adm) {
        a.loading = new Object[] {config, listener, adm};
    }
}
