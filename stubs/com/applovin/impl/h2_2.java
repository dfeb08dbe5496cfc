// Stand-in for an AppLovin fullscreen ad: keeps its last call's arguments.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2_2 {
    public Object[] shown;

    public static void c(
            h2_2 h,
            Context context,
            AppLovinFullscreenAdViewObserver observer,
            ViewGroup container) {
        h.shown = new Object[] {context, observer, container};
    }
}
