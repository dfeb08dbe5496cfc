// Stand-in for AppLovin's ad view helper: tells the listener of a failed display.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class l2_2 {
    public static void r(
            AppLovinAdViewEventListener l,
            AppLovinAd ad,
            AppLovinAdView view,
            AppLovinAdViewDisplayErrorCode code) {
        l.adFailedToDisplay(ad, view, code);
    }
}
