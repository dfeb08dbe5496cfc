// Stand-in for AppLovin MAX's fullscreen ad: keeps its last show call's arguments.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.mediation.d_2;

public class MaxFullscreenAdImpl {
    public Object[] shown;

    public static void j(MaxFullscreenAdImpl ad, Activity activity, Context context, d_2.b_2 listener) {
        ad.shown = new Object[] {activity, context, listener};
    }

    public static void c(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity) {
        ad.shown = new Object[] {placement, customData, activity};
    }
}
