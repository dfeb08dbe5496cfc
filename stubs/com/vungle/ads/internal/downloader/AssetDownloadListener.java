// Stand-in for Vungle's asset download listener and its error.
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    class DownloadError {
    }
}
