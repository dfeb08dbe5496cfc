/*
 * Tests TaskRunner, whose last constructor argument is a code choosing what run() does with the
 * other three. Code 0 looks up a named query, 1 loads a length-framed bundle into the client, 2
 * caches a listen target, 3 forwards a Callable's task and 4 hands an intent to a handler. Code 28
 * runs a pin check; the remaining codes forward values to SDK callbacks or handlers. Every test
 * calls run() directly and reads the outcome afterwards. JUnit gives each test a fresh client,
 * in-memory persistence, closed counter and got list.
 */
package app.dispatch

import android.app.Activity
import app.TestKeys
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.webkit.*
import android.widget.FrameLayout
import bundle.BundleReader
import channel.*
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.*
import com.ironsource.*
import com.ironsource.mediationsdk.ads.nativead.*
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.*
import com.ironsource.mediationsdk.impressionData.*
import com.onesignal.core.activities.*
import com.onesignal.core.internal.application.impl.*
import com.unity3d.ads.*
import com.unity3d.ironsourceads.*
import com.unity3d.mediation.*
import com.unity3d.services.ads.operation.load.*
import com.vungle.ads.*
import com.vungle.ads.internal.downloader.*
import com.vungle.ads.internal.load.*
import com.vungle.ads.internal.model.*
import com.vungle.ads.internal.network.*
import com.vungle.ads.internal.protos.*
import com.vungle.ads.internal.ui.*
import com.vungle.ads.internal.util.*
import config.PropertyEntry
import events.KeyEventData
import firestore.*
import holders.TargetHolder
import input.KeyEventHandler
import java.io.*
import java.net.InetAddress
import java.net.ServerSocket
import java.security.*
import java.util.concurrent.*
import java.util.function.*
import javax.net.ssl.*
import local.*
import messaging.IntentHandler
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import pinning.MethodCallHandler
import remote.RemoteSerializer

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * The serializer's database name "d" matches the "d/documents/" prefix of the bundle names
     * below, which decode to keys such as c/x.
     */
    private val persistence = SQLitePersistence(SQLiteDatabase.create(null), RemoteSerializer("d"))
    private val client = FirestoreClient(LocalStore(persistence))
    /**
     * Counts close() calls on bundle input streams; each load closes its stream once, whether it
     * succeeds, is skipped or fails.
     */
    private var closed = 0
    private val context = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    /**
     * Bundle "b" at version 1, announcing one document and 300 bytes in total.
     */
    private val meta = """{"metadata":{"id":"b","version":1,"createTime":{"seconds":9},"totalDocuments":1,"totalBytes":300}}"""
    private val named = """{"namedQuery":{"name":"q","readTime":{"seconds":9},"bundledQuery":{"parent":"d/documents/c",""" +
        """"structuredQuery":{"where":{"a":1},"orderBy":[],"limit":5},"limitType":"LAST"}}}"""
    private val doc = """{"document":{"name":"d/documents/c/x","fields":{"a":1},"updateTime":{"seconds":8}}}"""

    private fun load(vararg elements: String) = BundleSink().also {
        // Frames each element as its decimal length followed by the JSON, so "{}" would become
        // "2{}"; the elements are ASCII, so the char count equals the byte count.
        val input = object : ByteArrayInputStream(elements.joinToString("") { e -> "${e.length}$e" }.toByteArray()) {
            override fun close() { closed++ }
        }
        TaskRunner(client, BundleReader(persistence.serializer, input), it, 1).run()
    }

    private fun run(vararg runners: TaskRunner) = runners.forEach { it.run() }

    /**
     * Code 0 must finish inside run(), since the task's result is read straight away.
     */
    private fun named(name: String) = TaskCompletionSource<Query?>().also { TaskRunner(client, name, it, 0).run() }.task.result

    @Test
    fun bundleLoadsAndItsNamedQueryComesBack() {
        var emitted: Map<*, *>? = null
        client.syncEngine.listener = Consumer { emitted = it }
        val sink = load(meta, named, doc)
        val end = sink.task.result
        val key = DocumentId(DocumentKey.fromString("c/x"))
        // The first update reports 0 bytes. The next counts the framed bytes of the named query
        // and the document, but not those of the metadata. The end progress reports the metadata's
        // totalBytes, 300, not a count.
        assertEquals(listOf(0L, "${named.length}$named${doc.length}$doc".length.toLong(), 300L), (sink.updates + end).map { it.bytesLoaded })
        assertEquals(listOf(1, 3), listOf(end.documentsLoaded, end.state))
        assertEquals(mapOf("a" to 1), client.localStore.remoteDocuments.getDocument(key).data)
        // The sync engine's listener receives the changed documents keyed by DocumentId, here only
        // c/x.
        assertEquals(setOf(key), emitted!!.keys)
        val found = named("q")!!
        // The parent "d/documents/c" becomes the path segments ["c"], and limitType "LAST" becomes
        // 2, QuerySnapshot's code for last.
        assertEquals(listOf(listOf("c"), mapOf("a" to 1), 5L, 2), listOf(found.path.segments, found.filters, found.limit, found.limitType))
        // An unknown name completes with null rather than failing.
        assertNull(named("none"))
    }

    @Test
    fun staleOrBadBundlesEndAtOnce() {
        // This first load saves bundle "b" at version 1 before the same metadata is loaded again.
        load(meta)
        val stale = load(meta, doc)
        // The repeated bundle ends at once with one document and 300 bytes, as its metadata
        // states, and with no progress updates, since the list holds only those two values.
        assertEquals(listOf<Any>(1, 300L), listOf(stale.task.result.documentsLoaded, stale.task.result.bytesLoaded) + stale.updates)
        // A document before any metadata, and an unparsable element after metadata, both fail with
        // INVALID_ARGUMENT inside a LoadException.
        val bad = listOf(load(doc), load(meta.replace("\"b\"", "\"c\""), "{broken}")).map { it.task.exception as LoadException }
        assertEquals(listOf(ErrorCode.INVALID_ARGUMENT, ErrorCode.INVALID_ARGUMENT), bad.map { it.code })
        assertEquals("Expected first element in bundle to be a metadata object", bad[0].cause!!.message)
        // The failed load with id "c" leaves no metadata for "c" behind.
        assertNull(persistence.bundleCache.getBundleMetadata("c"))
        // Four loads in this test, four closes.
        assertEquals(4, closed)
    }

    @Test
    fun listenTargetIsCached() {
        val store = client.localStore
        // The sequence number current when a target is allocated is stored with its target data.
        persistence.referenceDelegate.currentSequenceNumber = 7
        val holders = listOf(TargetHolder(), TargetHolder())
        val target = Target(DocumentKey.fromString("c"), null, mapOf(), listOf(), 0, null, null)
        holders.forEach { TaskRunner(store, it, target, 2).run() }
        val data = holders[1].targetData!!
        // Each run allocates a new id even for an equal target, 2 then 4, and the cache holds the
        // newer data under 4.
        assertEquals(listOf<Any>(2, 4, 7L), holders.map { it.targetId } + data.sequenceNumber)
        assertSame(data, store.targetCache.targets[4])
    }

    @Test
    fun callTaskForwardsResultFailureAndThrow() {
        val error = IllegalStateException()
        // The cases are a task that succeeded with 5, a task that failed with error, and a
        // Callable that throws error. The inline Executor runs the forwarding at once, so each
        // task is complete when read.
        val tasks = listOf(Tasks.forResult<Any?>(5), Tasks.forException(error), null).map { task ->
            TaskCompletionSource<Any?>().also { TaskRunner(Callable { task ?: throw error }, Executor { it.run() }, it, 3).run() }.task
        }
        // The result 5 arrives with no exception; the failed task and the throwing Callable both
        // fail the source with the same error instance.
        assertEquals(listOf(5, null, error, error), listOf(tasks[0].result) + tasks.map { it.exception })
    }

    @Test
    fun intentIsHandledAndSourceCompletes() {
        val seen = ArrayList<Intent?>()
        val handlers = listOf(IntentHandler { seen.add(it) }, IntentHandler { throw IllegalStateException() })
        // The second handler's throw escapes run(), so runCatching keeps the test going, yet that
        // handler's source still reports success.
        val tasks = handlers.map { h -> TaskCompletionSource<Any?>().also { runCatching { TaskRunner(h, Intent("x"), it, 4).run() } }.task }
        assertEquals(listOf("x", true, true), listOf(seen.single()!!.action) + tasks.map { it.isSuccessful })
    }

    @Test
    fun propertyAndKeyEventReachTheirHandlers() {
        val entry = PropertyEntry()
        val keys = KeyEventHandler()
        // Code 5 passes the name and the entry straight to the BiConsumer, which records them in
        // the handler's sent list.
        TaskRunner(BiConsumer<String?, PropertyEntry?> { a, b -> keys.sent.add(listOf(a!!, b!!)) }, "name", entry, 5).run()
        // Code 40 records a flag, the KeyEventData numbers 11 and 22 as longs, and 99, the event
        // time given as KeyEvent's second argument.
        TaskRunner(keys, KeyEventData(11, 22), KeyEvent(1, 99, KeyEvent.ACTION_DOWN, 29, 0), 40).run()
        assertEquals(listOf(listOf("name", entry), listOf(false, 11L, 22L, 99L)), keys.sent)
    }

    @Test
    fun pinningComparesFingerprints() {
        val pass = TestKeys.PASSWORD
        val keys = TestKeys.selfSigned("RSA")
        // Colon-joined lowercase hex of the certificate's SHA-1 digest, the form the first check
        // accepts.
        val sha1 = MessageDigest.getInstance("SHA-1").digest(keys.getCertificate("s").encoded).joinToString(":") { "%02x".format(it) }
        val managers = KeyManagerFactory.getInstance("PKIX").apply { init(keys, pass) }.keyManagers
        // Loopback TLS server on a free port with a backlog of 9, serving the self-signed key.
        val tls = SSLContext.getInstance("TLS").apply { init(managers, null, null) }.serverSocketFactory.createServerSocket(0, 9, InetAddress.getLoopbackAddress())
        // A daemon thread runs a handshake for each connection and ignores failures; as a daemon
        // it does not keep the JVM alive.
        Thread { while (true) (tls.accept() as SSLSocket).use { runCatching { it.startHandshake() } } }.apply { isDaemon = true }.start()
        val result = object : MethodResult {
            override fun success(value: Any?) { got.add(value) }
            override fun error(code: String, message: String?, details: Any?) { got.add(code) }
            override fun notImplemented() {}
        }
        // silent takes connections into its backlog but never speaks TLS, so a handshake waits on
        // it; refused is a closed socket's port, so connecting fails.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val refused = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { close() }.localPort
        // Six cases in order. The right SHA-1 pin gives true, and the same pin checked as SHA256
        // gives false. An IPv6 host with an unknown interface scope gives UNKNOWN_HOST. The silent
        // server gives TIMEOUT with timeout 1, and the refused port gives IO_ERROR. Plain http to
        // port -1 gives ERROR.
        listOf(tls.localPort, tls.localPort, 0, silent.localPort, refused, -1).forEachIndexed { i, port ->
            val url = if (i == 2) "https://[::1%nosuchif0]/" else "http${if (i < 5) "s" else ""}://127.0.0.1:$port/"
            val args = hashMapOf("url" to url, "fingerprints" to listOf(sha1), "headers" to mapOf("A" to ""), "timeout" to 1, "type" to if (i == 1) "SHA256" else "SHA1")
            TaskRunner(MethodCallHandler(), MethodCall("check", args), result, 28).run()
        }
        // Anything posted to the main looper runs now, before got is checked.
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(true, false, "UNKNOWN_HOST", "TIMEOUT", "IO_ERROR", "ERROR"), got)
        silent.close()
    }

    @Test
    fun ironSourceForwards() {
        val impression = ImpressionData(); val data = AdapterNativeAdData(); val binder = AdapterNativeAdViewBinder(); val mj = mj()
        val activity = Activity(); val info = LevelPlayAdInfo(); val error = LevelPlayAdError()
        val an = an(); val cl = cl(); val t6 = t6_2(); val zk = zk(); val view = View(context); val other = View(context)
        val params = FrameLayout.LayoutParams(1, 2)
        run(TaskRunner(a5_2(), ImpressionDataListener { got.add(it) }, impression, 6), TaskRunner(an, data, binder, 7),
            TaskRunner(cl, activity, "p", 8), TaskRunner(n4_2(), "v", n4_2.d_2 { got.add(it) }, 9),
            TaskRunner(InitRequest(), context, InitListener { got.add("i") }, 10),
            TaskRunner(context, LevelPlayInitRequest(), LevelPlayInitListener { got.add("lp") }, 11),
            TaskRunner(t6, view, other, 12), TaskRunner(u5_2(), view, params, 13),
            TaskRunner(z6_2(), mj, qg { got.add(it) }, 14), TaskRunner(zk, info, error, 15))
        // The first five expected values are appended to got by callbacks in run order. The other
        // five are read from state the targets set; code 13 set params on view.
        assertEquals(listOf(impression, "v", "i", "lp", mj, data to binder, activity to "p", view to other, info to error, params),
            got + listOf(an.ad, cl.shown, t6.views, zk.failed, view.layoutParams))
    }

    @Test
    fun oneSignalForwards() {
        val activity = PermissionsActivity(); val permissions = arrayOf("p"); val grants = intArrayOf(0); val owner = n_2(); val other = n_2()
        run(TaskRunner(activity, permissions, grants, 16), TaskRunner(owner, Runnable { got.add("ran") }, other, 17))
        // Code 16 stores the permissions and grant results on the activity; code 17 runs the
        // Runnable and records the other object on the owner.
        assertEquals(listOf(permissions, grants, "ran", other), activity.results!!.toList() + got + owner.other)
    }

    @Test
    fun unityForwards() {
        val state = LoadOperationState(); val loadError = UnityAds.UnityAdsLoadError(); val initError = UnityAds.UnityAdsInitializationError()
        val webView = com.unity3d.services.core.webview.WebView(context)
        run(TaskRunner(state, loadError, "load", 18), TaskRunner(IUnityAdsInitializationListener { e, m -> got.add(e to m) }, initError, "i", 19),
            TaskRunner(webView, "1+1", ValueCallback<String> {}, 20))
        // Code 19 calls the init listener with the error and "i". Code 18 records the load error
        // with its message on the state. Code 20 evaluates "1+1" in the web view.
        assertEquals(listOf(initError to "i", loadError to "load", "1+1"), got + state.failure + shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun vungleForwards() {
        val reason = Sdk.SDKError.Reason(); val entry = LogEntry(); val request = DownloadRequest(); val error = AssetDownloadListener.DownloadError()
        val listener = object : AssetDownloadListener {}; val downloader = AssetDownloader(); val loader = BaseAdLoader()
        val defaultLoader = DefaultAdLoader(); val sender = TpatSender(); val placement = Placement(); val response = Response<Any>()
        val client = VungleWebClient(); val handler = Handler(context.mainLooper); val webView = WebView(context)
        run(TaskRunner(reason, "message", entry, 21), TaskRunner(downloader, request, listener, 22), TaskRunner(loader, request, error, 23),
            TaskRunner(defaultLoader, placement, response, 24), TaskRunner(sender, "url" as Any?, "value" as Any?, 25),
            TaskRunner(client, webView, "script", 26), TaskRunner(client, handler, webView, 27))
        // AnalyticsClient.errors is static and can hold entries from other tests, so only its last
        // entry is checked.
        assertEquals(listOf(Triple(reason, "message", entry), request to listener, request to error, placement to response, "url" to "value",
            "script", handler to webView), listOf(AnalyticsClient.errors.last(), downloader.queue[0], loader.failedRequest to loader.error,
            defaultLoader.metadata, sender.sent[0], shadowOf(webView).lastEvaluatedJavascript, client.attached))
    }
}
