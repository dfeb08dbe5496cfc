// Stand-in for Unity Ads' web view: runs script on an Android WebView.
package com.unity3d.services.core.webview

import android.content.Context
import android.webkit.ValueCallback

class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        fun a(view: WebView?, script: String?, callback: ValueCallback<String>?) = view!!.evaluateJavascript(script!!, callback)
    }
}
