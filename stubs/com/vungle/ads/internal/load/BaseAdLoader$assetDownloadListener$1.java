// Stand-in for Vungle's ad loader download listener: hands a finished or failed download to its loader.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File file, BaseAdLoader$assetDownloadListener$1 listener, DownloadRequest request, BaseAdLoader loader) {
        loader.downloaded = file;
        loader.downloadedRequest = request;
    }

    public static void b(BaseAdLoader loader, DownloadRequest request, AssetDownloadListener.DownloadError error) {
        loader.failedRequest = request;
        loader.error = error;
    }
}
