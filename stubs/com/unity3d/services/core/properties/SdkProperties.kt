// Stand-in for Unity Ads' SDK properties: reports an init failure to the listener.
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

object SdkProperties {
    fun a(listener: IUnityAdsInitializationListener?, error: UnityAds.UnityAdsInitializationError?, message: String?) =
        listener!!.onInitializationFailed(error, message)
}
