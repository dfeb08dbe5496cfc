// Stand-in for Vungle's asset downloader: with no network it queues each request with its listener.
package com.vungle.ads.internal.downloader

class AssetDownloader {
    val queue = ArrayList<Pair<DownloadRequest?, AssetDownloadListener?>>()

    companion object {
        fun a(downloader: AssetDownloader?, request: DownloadRequest?, listener: AssetDownloadListener?) { downloader!!.queue.add(request to listener) }
    }
}
