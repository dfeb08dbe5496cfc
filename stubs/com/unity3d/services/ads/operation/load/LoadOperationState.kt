// Stand-in for Unity Ads' load state: keeps the load error and its message.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.UnityAds

class LoadOperationState {
    var failure: Pair<UnityAds.UnityAdsLoadError?, String?>? = null

    companion object {
        fun b(state: LoadOperationState?, error: UnityAds.UnityAdsLoadError?, message: String?) { state!!.failure = error to message }
    }
}
