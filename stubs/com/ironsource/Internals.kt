// Stand-in for ironSource internals: each static helper hands its arguments to the listener or view it names, else keeps them on its receiver.
package com.ironsource

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

class a5_2 {
    companion object {
        fun b(owner: a5_2?, listener: ImpressionDataListener?, data: ImpressionData?) = listener!!.onImpressionSuccess(data)
    }
}

class an {
    var ad: Pair<AdapterNativeAdData?, AdapterNativeAdViewBinder?>? = null

    companion object {
        fun P(owner: an?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?) { owner!!.ad = data to binder }
    }
}

class cl {
    var shown: Pair<Activity?, String?>? = null

    companion object {
        fun y(owner: cl?, activity: Activity?, placement: String?) { owner!!.shown = activity to placement }
    }
}

class n4_2 {
    fun interface d_2 { fun a(value: String?) }

    object c {
        fun b(owner: n4_2?, value: String?, listener: d_2?) = listener!!.a(value)
    }
}

class pj {
    companion object {
        fun d(request: InitRequest?, context: Context?, listener: InitListener?) = listener!!.onInitSuccess()
    }
}

class ql {
    companion object {
        fun d(context: Context?, request: LevelPlayInitRequest?, listener: LevelPlayInitListener?) = listener!!.onInitSuccess()
    }
}

class t6_2 {
    var views: Pair<View?, View?>? = null

    object a {
        fun h(owner: t6_2?, view: View?, other: View?) { owner!!.views = view to other }
    }
}

class u5_2 {
    companion object {
        fun J(owner: u5_2?, view: View?, params: FrameLayout.LayoutParams?) { view!!.layoutParams = params }
    }
}

class mj

fun interface qg { fun a(data: mj?) }

class z6_2 {
    companion object {
        fun b(owner: z6_2?, data: mj?, listener: qg?) = listener!!.a(data)
    }
}

class zk {
    var failed: Pair<LevelPlayAdInfo?, LevelPlayAdError?>? = null

    companion object {
        fun p(owner: zk?, info: LevelPlayAdInfo?, error: LevelPlayAdError?) { owner!!.failed = info to error }
    }
}
