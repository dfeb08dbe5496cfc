// Stand-in for Vungle's MRAID download callback: keeps the outcome on the payload.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.model.AdPayload;
import java.io.File;

public class MraidJsLoader$downloadJs$1$2 {
    public static void b(File downloaded, File dir, AdPayload payload, File target) {
        payload.mraidJs = new Object[] {downloaded, dir, target};
    }

    public static void a(
            AssetDownloadListener.DownloadError error,
            DownloadRequest request,
            AdPayload payload,
            File target) {
        payload.mraidJs = new Object[] {error, request, target};
    }
}
