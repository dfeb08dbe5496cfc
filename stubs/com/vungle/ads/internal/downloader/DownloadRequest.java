// Stand-in for Vungle's download request: only passed along.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
