// Stand-in for Vungle's initializer: keeps context and app id, tells the listener.
package com.vungle.ads.internal;

import android.content.Context;
import initialization.InitListener;

public class VungleInitializer {
    public Context context;
    public String appId;

    public static void a(Context context, String appId, VungleInitializer init, InitListener listener) {
        init.context = context;
        init.appId = appId;
        listener.onSuccess();
    }
}
