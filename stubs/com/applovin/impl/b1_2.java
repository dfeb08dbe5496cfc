// Stand-in for an AppLovin ad presenter: keeps its last call's arguments.
package com.applovin.impl;

import android.app.Activity;
import com.applovin.impl.adview.a_2;

public class b1_2 {
    public Object[] shown;

    public static void c(b1_2 p, a_2 view, Activity activity, String placement) {
        p.shown = new Object[] {view, activity, placement};
    }
}
