// Stand-in for Vungle's ad loader: keeps the asset download that finished and the one that failed.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader {
    public File downloaded;
    public DownloadRequest downloadedRequest;
    public DownloadRequest failedRequest;
    public AssetDownloadListener.DownloadError error;
}
