// Stand-in for Vungle's ad loader: keeps the asset download that failed.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;

public class BaseAdLoader {
    public DownloadRequest failedRequest;
    public AssetDownloadListener.DownloadError error;
}
