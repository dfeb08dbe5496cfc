// Stand-in for AppLovin's image view helper: shows a uri, tagged with its url.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

public class ImageViewUtils {
    public static void d(j_2 sdk, String url, ImageView view, Uri uri) {
        view.setTag(url);
        view.setImageURI(uri);
    }
}
