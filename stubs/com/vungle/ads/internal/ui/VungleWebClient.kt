// Stand-in for Vungle's web client: runs script on a web view, and keeps the handler and view it is given.
package com.vungle.ads.internal.ui

import android.os.Handler
import android.webkit.WebView

class VungleWebClient {
    var attached: Pair<Handler?, WebView?>? = null

    companion object {
        fun d(client: VungleWebClient?, view: WebView?, script: String?) = view!!.evaluateJavascript(script!!, null)

        fun c(client: VungleWebClient?, handler: Handler?, view: WebView?) { client!!.attached = handler to view }
    }
}
