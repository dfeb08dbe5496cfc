// Stand-in for Unity Ads' error types and init listener.
package com.unity3d.ads

object UnityAds {
    class UnityAdsLoadError

    class UnityAdsInitializationError
}

fun interface IUnityAdsInitializationListener {
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}
