// Stand-in for Vungle's network response and tracking sender: with no network the sender keeps what it is asked to send.
package com.vungle.ads.internal.network

class Response<T>

class TpatSender {
    val sent = ArrayList<Pair<String?, String?>>()

    companion object {
        fun b(sender: TpatSender?, url: String?, value: String?) { sender!!.sent.add(url to value) }
    }
}
