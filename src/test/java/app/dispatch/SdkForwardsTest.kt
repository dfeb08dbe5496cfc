package app.dispatch

import android.app.Activity
import android.os.Handler
import android.view.View
import android.webkit.*
import android.widget.FrameLayout
import com.ironsource.*
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.*
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.n_2
import com.unity3d.ads.*
import com.unity3d.ironsourceads.*
import com.unity3d.mediation.*
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.*
import com.vungle.ads.internal.load.*
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.*
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.LogEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkForwardsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()

    private fun run(vararg runners: TaskRunner) = runners.forEach { it.run() }

    @Test
    fun ironSourceHelpersHandOnTheirSlots() {
        val data = AdapterNativeAdData()
        val binder = AdapterNativeAdViewBinder()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val mj = mj()
        val info = LevelPlayAdInfo()
        val error = LevelPlayAdError()
        val impression = ImpressionData()
        val an = an()
        val cl = cl()
        val t6 = t6_2()
        val zk = zk()
        val view = View(context)
        val other = View(context)
        val params = FrameLayout.LayoutParams(1, 2)
        run(TaskRunner(a5_2(), ImpressionDataListener { got.add(it) }, impression, 6), TaskRunner(an, data, binder, 7),
            TaskRunner(cl, activity, "placement", 8), TaskRunner(n4_2(), "value", n4_2.d_2 { got.add(it) }, 9),
            TaskRunner(InitRequest(), context, InitListener { got.add("init") }, 10),
            TaskRunner(context, LevelPlayInitRequest(), LevelPlayInitListener { got.add("levelplay") }, 11),
            TaskRunner(t6, view, other, 12), TaskRunner(u5_2(), view, params, 13),
            TaskRunner(z6_2(), mj, qg { got.add(it) }, 14), TaskRunner(zk, info, error, 15))
        assertEquals(listOf(impression, "value", "init", "levelplay", mj), got)
        assertEquals(listOf(data to binder, activity to "placement", view to other, info to error),
            listOf(an.ad, cl.shown, t6.views, zk.failed))
        assertEquals(params, view.layoutParams)
    }

    @Test
    fun oneSignalHelpersHandOnTheirSlots() {
        val activity = PermissionsActivity()
        val permissions = arrayOf("p")
        val grants = intArrayOf(0)
        val owner = n_2()
        val other = n_2()
        run(TaskRunner(activity, permissions, grants, 16), TaskRunner(owner, Runnable { got.add("ran") }, other, 17))
        assertEquals(listOf<Any?>(permissions, grants, "ran", other), listOf(activity.results!!.first, activity.results!!.second) + got + owner.other)
    }

    @Test
    fun unityHelpersHandOnTheirSlots() {
        val state = LoadOperationState()
        val loadError = UnityAds.UnityAdsLoadError()
        val initError = UnityAds.UnityAdsInitializationError()
        val webView = com.unity3d.services.core.webview.WebView(context)
        run(TaskRunner(state, loadError, "load", 18),
            TaskRunner(IUnityAdsInitializationListener { e, m -> got.add(e to m) }, initError, "init", 19),
            TaskRunner(webView, "1+1", ValueCallback<String> {}, 20))
        assertEquals(listOf(loadError to "load", initError to "init", "1+1"),
            listOf(state.failure, got[0], shadowOf(webView).lastEvaluatedJavascript))
    }

    @Test
    fun vungleHelpersHandOnTheirSlots() {
        val reason = Sdk.SDKError.Reason()
        val entry = LogEntry()
        val request = DownloadRequest()
        val error = AssetDownloadListener.DownloadError()
        val listener = object : AssetDownloadListener {}
        val downloader = AssetDownloader()
        val loader = BaseAdLoader()
        val defaultLoader = DefaultAdLoader()
        val sender = TpatSender()
        val placement = Placement()
        val response = Response<Any>()
        val client = VungleWebClient()
        val handler = Handler(context.mainLooper)
        val webView = WebView(context)
        run(TaskRunner(reason, "message", entry, 21), TaskRunner(downloader, request, listener, 22), TaskRunner(loader, request, error, 23),
            TaskRunner(defaultLoader, placement, response, 24), TaskRunner(sender, "url" as Any?, "value" as Any?, 25),
            TaskRunner(client, webView, "script", 26), TaskRunner(client, handler, webView, 27))
        assertEquals(listOf(Triple(reason, "message", entry), request to listener, request to error, placement to response,
            "url" to "value", "script", handler to webView),
            listOf(AnalyticsClient.errors.last(), downloader.queue[0], loader.failedRequest to loader.error,
                defaultLoader.metadata, sender.sent[0], shadowOf(webView).lastEvaluatedJavascript, client.attached))
    }
}
