package app.dispatch

import android.content.Intent
import bundle.BundleReader
import firestore.*
import java.io.ByteArrayInputStream
import java.util.function.Consumer
import android.database.sqlite.SQLiteDatabase
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import channel.*
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.*
import config.PropertyEntry
import events.KeyEventData
import holders.TargetHolder
import input.KeyEventHandler
import java.io.File
import java.net.ServerSocket
import java.security.*
import java.util.concurrent.*
import javax.net.ssl.*
import local.*
import messaging.IntentHandler
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pinning.MethodCallHandler
import remote.RemoteSerializer

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val persistence = SQLitePersistence(SQLiteDatabase.create(null), RemoteSerializer("projects/p/databases/d"))

    private val client = FirestoreClient(LocalStore(persistence))
    private var closed = 0

    private fun load(vararg elements: String) = BundleSink().also {
        val bytes = elements.joinToString("") { e -> "${e.length}$e" }.toByteArray()
        val input = object : ByteArrayInputStream(bytes) { override fun close() { closed++ } }
        TaskRunner(client, BundleReader(persistence.serializer, input), it, 1).run()
    }

    private val meta = """{"metadata":{"id":"b","version":1,"createTime":{"seconds":9},"totalDocuments":1,"totalBytes":300}}"""
    private val named = """{"namedQuery":{"name":"q","readTime":{"seconds":9},"bundledQuery":{"parent":"projects/p/databases/d/documents/c",""" +
        """"structuredQuery":{"where":{"a":1},"orderBy":[],"limit":5},"limitType":"LAST"}}}"""
    private val doc = """{"document":{"name":"projects/p/databases/d/documents/c/x","fields":{"a":1}}}"""

    @Test
    fun bundleLoadsAndItsNamedQueryComesBack() {
        var emitted: Map<*, *>? = null
        client.syncEngine.listener = Consumer { emitted = it }
        val sink = load(meta, named, doc)
        val key = DocumentId(DocumentKey.fromString("c/x"))
        assertEquals(listOf(0L, "${named.length}$named${doc.length}$doc".length.toLong(), 300L), (sink.updates + sink.task.result).map { it.bytesLoaded })
        assertEquals(listOf(1, 3), listOf(sink.task.result.documentsLoaded, sink.task.result.state))
        assertEquals(mapOf("a" to 1), client.localStore.remoteDocuments.getDocument(key).data)
        assertEquals(setOf(key), emitted!!.keys)
        val found = TaskCompletionSource<Query?>().also { TaskRunner(client, "q", it, 0).run() }.task.result!!
        assertEquals(listOf(listOf("c"), mapOf("a" to 1), 5L, 2), listOf(found.path.segments, found.filters, found.limit, found.limitType))
        assertEquals(null, TaskCompletionSource<Query?>().also { TaskRunner(client, "none", it, 0).run() }.task.result)
    }

    @Test
    fun staleOrBadBundlesEndAtOnceAndCloseTheInput() {
        load(meta)
        val stale = load(meta, doc)
        assertEquals(listOf<Any>(1, 300L, 0), listOf(stale.task.result.documentsLoaded, stale.task.result.bytesLoaded, stale.updates.size))
        for (bad in listOf(load(named), load(meta.replace("\"b\"", "\"c\""), "{broken}"))) {
            assertEquals(ErrorCode.INVALID_ARGUMENT, (bad.task.exception as LoadException).code)
        }
        assertEquals(4, closed)
    }

    @Test
    fun listenTargetTakesEveryOtherIdAndIsCached() {
        val store = LocalStore(persistence)
        persistence.referenceDelegate.currentSequenceNumber = 7
        val first = TargetHolder()
        val second = TargetHolder()
        val target = Target(DocumentKey.fromString("c"), null, mapOf(), listOf(), 0, null, null)
        TaskRunner(store, first, target, 2).run()
        TaskRunner(store, second, target, 2).run()
        assertEquals(listOf(2, 4), listOf(first.targetId, second.targetId))
        assertSame(second.targetData, store.targetCache.targets[4])
        assertSame(target, second.targetData!!.target)
        assertEquals(7L, second.targetData!!.sequenceNumber)
    }

    @Test
    fun callTaskForwardsResultFailureAndThrow() {
        val error = IllegalStateException("no")
        val sources = listOf(Tasks.forResult<Any?>(5), Tasks.forException(error), null).map { task ->
            TaskCompletionSource<Any?>().also { TaskRunner(Callable { task ?: throw error }, Executor { it.run() }, it, 3).run() }
        }
        assertEquals(5, sources[0].task.result)
        assertSame(error, sources[1].task.exception)
        assertSame(error, sources[2].task.exception)
    }

    @Test
    fun intentIsHandledAndSourceCompletesEvenWhenHandlerThrows() {
        val intent = Intent("x")
        val seen = ArrayList<Intent?>()
        val source = TaskCompletionSource<Any?>()
        TaskRunner(IntentHandler { seen.add(it) }, intent, source, 4).run()
        assertEquals(listOf(intent), seen)
        assertEquals(true, source.task.isComplete)
        val failed = TaskCompletionSource<Any?>()
        runCatching { TaskRunner(IntentHandler { throw IllegalStateException() }, intent, failed, 4).run() }
        assertEquals(null, failed.task.result)
    }

    @Test
    fun propertyAndKeyEventReachTheirHandlers() {
        val entry = PropertyEntry()
        var got: Pair<String?, PropertyEntry?>? = null
        TaskRunner(BiConsumer<String?, PropertyEntry?> { a, b -> got = a to b }, "name", entry, 5).run()
        assertEquals("name" to entry, got)
        val keys = KeyEventHandler()
        TaskRunner(keys, KeyEventData(11, 22), KeyEvent(1, 99, KeyEvent.ACTION_DOWN, 29, 0), 40).run()
        assertEquals(listOf(listOf(false, 11L, 22L, 99L)), keys.sent)
    }

    @Test
    fun pinningComparesTheServerCertificateFingerprint() {
        val file = File.createTempFile("tls", ".p12").apply { delete() }
        ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file.path, "-storepass", "secret",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-alias", "s", "-storetype", "PKCS12").start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { load(file.inputStream(), "secret".toCharArray()) }
        val sha1 = MessageDigest.getInstance("SHA-1").digest(keys.getCertificate("s").encoded).joinToString(":") { "%02x".format(it) }
        val context = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, "secret".toCharArray()) }.keyManagers, null, null)
        }
        val tls = context.serverSocketFactory.createServerSocket(0)
        Thread { while (true) (tls.accept() as SSLSocket).use { runCatching { it.startHandshake() } } }.apply { isDaemon = true }.start()
        val silent = ServerSocket(0)
        val answers = ArrayList<String>()
        val result = object : MethodResult {
            override fun success(value: Any?) { answers.add("$value") }
            override fun error(code: String, message: String?, details: Any?) { answers.add(code) }
            override fun notImplemented() {}
        }
        fun check(url: String, print: String = sha1, type: String = "SHA1") {
            val args = hashMapOf("url" to url, "fingerprints" to listOf(print), "headers" to mapOf("A" to "b"), "timeout" to 1, "type" to type)
            TaskRunner(MethodCallHandler(), MethodCall("check", args), result, 28).run()
            shadowOf(getMainLooper()).idle()
        }
        val local = "https://127.0.0.1:${tls.localPort}/"
        check(local)
        check(local, sha1, "SHA256")
        check("https://no-such-host.invalid/")
        check("https://127.0.0.1:${silent.localPort}/")
        check("https://127.0.0.1:1/")
        check("http://127.0.0.1:${tls.localPort}/")
        assertEquals(listOf("true", "false", "UNKNOWN_HOST", "TIMEOUT", "IO_ERROR", "ERROR"), answers)
    }
}
