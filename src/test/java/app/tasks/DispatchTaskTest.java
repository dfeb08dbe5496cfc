/*
 * Tests DispatchTask, one runnable whose behaviour is chosen by an integer kind and applied to a
 * target, an argument and a callback. Each test builds real collaborators for one kind, runs the
 * task at once on the test thread and checks the side effects. Callback output goes into the
 * shared out list, either directly or through the result adapter. For kinds whose replies arrive
 * later, last() idles the Robolectric main looper before reading. JUnit makes a new instance for
 * each test, so out, result and plugin never carry over between tests.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static rpc.ConnectionState.*;

import adinfo.AdInfo;
import client.*;
import frames.ErrorCode;
import java.io.*;
import java.net.*;
import app.TestKeys;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import javax.net.ssl.*;
import outlier.*;
import rpc.*;
import settings.AlgorithmSettings;
import transport.*;
import android.graphics.Typeface;
import android.os.*;
import app.runtime.*;
import com.google.common.util.concurrent.SettableFuture;
import bridge.ChannelOwner;
import callbacks.SignalsCallback;
import channel.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import common.*;
import crash.CrashReport;
import function.ValueConsumer;
import java.util.*;
import java.util.concurrent.Callable;
import legacy.*;
import legacyrequests.LegacyRequestFactory;
import loading.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import reports.ReportQueue;
import requests.RequestFactory;
import signals.SignalsResult;
import sync.*;
import ui.QuerySnapshot;
import v4.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Holds every value the callbacks deliver, in order; tests compare the whole list or pop its
     * tail.
     */
    private final List<Object> out = new ArrayList<>();
    /**
     * Turns each MethodResult call into one entry: the value on success, "none" on notImplemented,
     * and on error the code, a space, the message, then whether a trace was given. For example,
     * code "a", message "b" and a trace give "a btrue"; null code, null message and no trace give
     * "null nullfalse".
     */
    private final ResultWrapper result = new ResultWrapper(new MethodResult() {
        public void success(Object v) { out.add(v); }
        public void error(String c, String m, Object trace) { out.add(c + " " + m + (trace != null)); }
        public void notImplemented() { out.add("none"); }
    });
    private SecureStoragePlugin plugin;

    /**
     * Runs the task synchronously on the caller's thread, so anything a kind does not post
     * elsewhere is finished when this returns.
     */
    static void run(Object target, Object arg, Object callback, int kind) {
        new DispatchTask(target, arg, callback, kind).run();
    }

    /**
     * Drains the main looper first so posted replies have landed, then pops the newest entry; with
     * out empty the remove index is -1 and it throws IndexOutOfBoundsException.
     */
    private Object last() {
        shadowOf(Looper.getMainLooper()).idle();
        return out.remove(out.size() - 1);
    }

    @Test
    public void typeface() {
        // Kind 0 hands the typeface to the snapshot's consumer; the second run, with a null
        // consumer, must not throw and must add nothing, which is why out ends with one entry.
        run(null, new QuerySnapshot(out::add), Typeface.DEFAULT, 0);
        run(null, new QuerySnapshot(null), Typeface.DEFAULT, 0);
        assertEquals(List.of(Typeface.DEFAULT), out);
    }

    @Test
    public void callableViaHandler() {
        Handler main = new Handler(Looper.getMainLooper());
        // Kind 2 posts the callable's outcome to the handler, so nothing shows until the looper
        // idles; a callable that throws delivers null instead of propagating.
        run(main, (Callable) () -> "v", (ValueConsumer) out::add, 2);
        run(main, (Callable) () -> { throw new Exception(); }, (ValueConsumer) out::add, 2);
        assertTrue(out.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("v", null), out);
    }

    @Test
    public void executionListener() {
        // Kind 3 reports the work id plus a flag: the future that completed with false gives "a" +
        // false, and the failed future gives "b" + true.
        SettableFuture<Boolean> done = SettableFuture.create(), failed = SettableFuture.create();
        done.set(false);
        failed.setException(new Exception());
        ExecutionListener l = (id, again) -> out.add(id.workSpecId() + again);
        run(done, l, new WorkId("a", 0), 3);
        run(failed, l, new WorkId("b", 0), 3);
        assertEquals(List.of("afalse", "btrue"), out);
    }

    @Test
    public void launcher() {
        WorkLauncher launcher = new WorkLauncher();
        StartToken token = new StartToken();
        RuntimeExtras extras = new RuntimeExtras();
        // Kind 4 records the extras in the launcher's dispatcher, keyed by the start token.
        run(extras, launcher, token, 4);
        assertSame(extras, launcher.dispatcher.running.get(token));
    }

    @Test
    public void crashReport() {
        ReportQueue queue = new ReportQueue(600, 2);
        queue.stats.counter.set(4);
        CrashReport report = new CrashReport("r1");
        TaskCompletionSource<Object> sent = new TaskCompletionSource<>();
        long start = System.nanoTime();
        // The three-argument constructor selects this path; the run blocks the test thread, so
        // elapsed time bounds the wait. It then completes sent with the same report and resets the
        // counter from 4 to 0.
        new DispatchTask(queue, report, sent).run();
        assertTrue(System.nanoTime() - start >= 200_000_000L); // 2 x 60000 / 600 ms
        assertSame(report, sent.getTask().getResult());
        assertEquals(0, queue.stats.counter.get());
    }

    /**
     * Value is added with put because Map.of rejects nulls, so a null v can still be sent. The
     * options map holds option -> "true", or nothing when option is null. Runs kind 6 and returns
     * the reply that last() pops.
     */
    private Object call(String m, String k, String v, String option) {
        Map<String, Object> args = new HashMap<>(Map.of("key", k, "options", option == null ? Map.of() : Map.of(option, "true")));
        args.put("value", v);
        run(plugin, new MethodCall(m, args), result, 6);
        return last();
    }

    /**
     * Reads the raw preference entry, skipping the plugin, to see what is actually on disk.
     */
    private String stored(String key) {
        return plugin.storage.preferences.getString(key, null);
    }

    @Test
    public void secureStorage() {
        plugin = new SecureStoragePlugin(RuntimeEnvironment.getApplication());
        assertNull(call("write", "k", "v", null));
        // Writing a null value gives an error with no code, no message and no trace.
        assertEquals("null nullfalse", call("write", "k", null, null));
        // Without the plainText option, the stored form differs from the value written.
        assertNotEquals("v", stored("k"));
        assertEquals("v", call("read", "k", null, null));
        assertEquals(true, call("containsKey", "k", null, null));
        assertEquals(Map.of("k", "v"), call("readAll", "", null, null));
        assertNull(call("delete", "k", null, null));
        assertNull(call("read", "k", null, null));
        // "clear" is not a handled method, so the reply is notImplemented.
        assertEquals("none", call("clear", "", null, null));
        // Plants a raw value that was never written through the plugin, so the next read fails.
        plugin.storage.preferences.edit().putString("bad", "x").commit();
        assertEquals("Exception encountered readtrue", call("read", "bad", null, null));
        // With resetOnError the same failure becomes a success reply, and the entry is removed.
        assertEquals("Data has been reset", call("read", "bad", null, "resetOnError"));
        assertNull(stored("bad"));
        // The plainText option stores the value as written and reads it back the same way.
        call("write", "p", "plain", "plainText");
        assertEquals("plain", stored("p"));
        assertEquals("plain", call("read", "p", null, "plainText"));
        call("deleteAll", "", null, null);
        assertNull(stored("p"));
    }

    /**
     * Kind 7 passes the argument straight to result.success. Kind 8 invokes the peer through
     * ChannelOwner with a null reply, giving "m{a=1}null". Kind 9 stores the update into the
     * holder, then replies success with null.
     */
    @Test
    public void replies() {
        run(null, result, "v", 7);
        assertEquals("v", last());
        MethodInvoker peer = new MethodInvoker((call, reply) -> out.add(call.method + call.arguments + reply));
        run(new ChannelOwner(peer), "m", new HashMap<>(Map.of("a", 1)), 8);
        assertEquals("m{a=1}null", last());
        StateHolder holder = new StateHolder();
        StateUpdate update = new StateUpdate();
        run(holder, update, result, 9);
        assertSame(update, holder.state);
        assertNull(last());
    }

    @Test
    public void signals() {
        SignalsCallback c = new SignalsCallback() {
            public void onSignalsCollected(String s) { out.add(s); }
            public void onSignalsCollectionFailed(String e) { out.add("failed " + e); }
        };
        // Kind 10 sends a non-empty map to onSignalsCollected as JSON even when an error string is
        // set. An empty map with a null error sends "". An empty map with an error calls the
        // failure path.
        run(null, c, new SignalsResult(new HashMap<>(Map.of("a", 1)), "e"), 10);
        run(null, c, new SignalsResult(new HashMap<>(), null), 10);
        run(null, c, new SignalsResult(new HashMap<>(), "e"), 10);
        assertEquals(List.of("{\"a\":1}", "", "failed e"), out);
    }

    @Test
    public void adLoads() {
        ValueConsumer l = out::add;
        // Kinds 11 to 14 each run a load task that reports through l. The first three report their
        // ad labels; the fourth, built with an empty id, reports an IllegalStateException instead.
        run(null, new InterstitialLoadTask(new AdInfo("a"), 0, new RequestFactory(), l), null, 11);
        run(null, new RewardedLoadTask(new AdInfo("b"), 1, new LegacyRequestFactory(), l), null, 12);
        run(null, new LegacyInterstitialLoadTask(new AdInfo("c"), 1, new LegacyRequestFactory(), l), null, 13);
        run(null, new LegacyRewardedLoadTask(new AdInfo(""), 0, new RequestFactory(), l), null, 14);
        assertEquals("[interstitial ad: a, rewarded ad: b, interstitial ad: c, java.lang.IllegalStateException: No fill]", "" + out);
    }

    @Test
    public void serialContext() {
        SerialContext context = new SerialContext();
        // Kind 15 runs the task inside the context; a task submitted to the same context while one
        // is running is queued until the outer one finishes, so 1 is recorded before 2.
        run(context, new ManagedTask(() -> {
            context.execute(new ManagedTask(() -> out.add(2)));
            out.add(1);
        }), null, 15);
        assertEquals(List.of(1, 2), out);
    }

    @Test
    public void startHandler() {
        Endpoint endpoint = new Endpoint();
        Listener l = out::add;
        // Kind 16 installs the listener on the endpoint; kind 17 below forwards the status to the
        // given listener.
        run(new StartTask(), endpoint, l, 16);
        assertSame(l, endpoint.listener);
    }

    @Test
    public void endpointClose() {
        run(new ListenerTask(new Endpoint()), Status.UNAVAILABLE, (Listener) out::add, 17);
        assertEquals(List.of(Status.UNAVAILABLE), out);
    }

    @Test
    public void stateCallback() {
        // A direct executor makes channel callbacks run inline, so out can be checked right after
        // each call.
        ChannelImpl ch = new ChannelImpl(Runnable::run);
        // Kind 18 registers a runnable against a state. With READY it runs at once; with IDLE it
        // is held until the state manager moves to CONNECTING.
        run(ch, (Runnable) () -> out.add("now"), READY, 18);
        run(ch, (Runnable) () -> out.add("later"), IDLE, 18);
        assertEquals(List.of("now"), out);
        ch.stateManager.gotoState(CONNECTING);
        assertEquals(List.of("now", "later"), out);
    }

    @Test
    public void pickerUpdate() {
        ChannelImpl ch = new ChannelImpl(Runnable::run);
        ch.delayedTransport.pending.add(() -> out.add("call"));
        Picker last = new Picker();
        // Kind 19 through the channel's own helper installs the picker and flushes the queued
        // call.
        run(ch.helper, new Picker(), READY, 19);
        assertEquals(List.of("call"), out);
        // A SHUTDOWN update from the current helper still replaces the picker, but the channel
        // state stays READY. The update from a second ChannelHelper changes neither the picker nor
        // the state.
        run(ch.helper, last, SHUTDOWN, 19);
        run(new ChannelHelper(ch), new Picker(), IDLE, 19);
        assertSame(last, ch.picker);
        assertEquals(READY, ch.stateManager.state);
    }

    @Test
    public void connect() throws Exception {
        char[] pass = TestKeys.PASSWORD;
        // One self-signed EC store is both key and trust material, so the client accepts the
        // server's certificate.
        KeyStore store = TestKeys.selfSigned("EC");
        KeyManagerFactory km = KeyManagerFactory.getInstance("PKIX");
        km.init(store, pass);
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX");
        tm.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        // Port 0 lets the system pick a free port; backlog 1 on loopback is enough for a single
        // connect.
        ServerSocket server = ssl.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The peer accepts one connection, writes nine zero bytes, then closes; the client's
        // reader task counts exactly one frame from them.
        Thread peerThread = new Thread(() -> {
            try (Socket peer = server.accept()) {
                peer.getOutputStream().write(new byte[9]);
            } catch (IOException e) {
            }
        });
        // Daemon, so an accept that never returns cannot keep the JVM alive.
        peerThread.setDaemon(true);
        peerThread.start();
        InetSocketAddress at = (InetSocketAddress) server.getLocalSocketAddress();
        ClientTransport tls = transport(at);
        tls.sslSocketFactory = ssl.getSocketFactory();
        SocketBinder b = new SocketBinder();
        // A count of zero means the task never waits on the latch.
        CountDownLatch go = new CountDownLatch(0);
        // Kind 20 connects, hands the socket to the binder and fills the transport attributes with
        // addresses, the TLS session and the security level.
        run(tls, go, b, 20);
        assertTrue(b.socket instanceof SSLSocket);
        Map<String, Object> a = tls.attributes.values;
        assertEquals(at, a.get(Endpoint.REMOTE_ADDRESS));
        assertNotNull(a.get(Endpoint.LOCAL_ADDRESS));
        assertNotNull(a.get(Endpoint.SSL_SESSION));
        assertEquals(SecurityLevel.PRIVACY_AND_INTEGRITY, a.get(TransportAttributes.SECURITY_LEVEL));
        assertEquals(1, tls.readerTask.frames);
        server.close();

        ClientTransport proxied = transport(at);
        // A proxy whose address cannot be connected to makes the run end with an INTERNAL_ERROR
        // go-away and status UNAVAILABLE.
        proxied.proxy = new ClientTransport.Proxy(new SocketAddress() { }, null, null, null);
        run(proxied, go, b, 20);
        assertEquals(ErrorCode.INTERNAL_ERROR, proxied.goAwayCode);
        assertEquals("UNAVAILABLE", proxied.goAwayStatus.code);
        // The server is closed by now, so the connection is refused and the go-away description
        // names ConnectException.
        ClientTransport refused = transport(at);
        run(refused, go, b, 20);
        assertTrue(refused.goAwayStatus.description.contains("ConnectException"));
    }

    /**
     * The authority is built from the bound port; the direct executor keeps all transport work on
     * the test thread.
     */
    private static ClientTransport transport(InetSocketAddress address) {
        ClientTransport t = new ClientTransport();
        t.address = address;
        t.authority = "localhost:" + address.getPort();
        t.executor = Runnable::run;
        return t;
    }

    /**
     * Every tracker gets exactly ten calls: failed of them are failures and the rest successes.
     */
    private static void calls(AddressTracker t, int failed) {
        t.activeCounter.successes.set(10 - failed);
        t.activeCounter.failures.set(failed);
    }

    @Test
    public void outliers() {
        // A one-element array lets the anonymous clock read a time that the test moves forward.
        long[] now = {0};
        OutlierDetector detector = new OutlierDetector(new Clock() {
            public long now() { return now[0]; }
        });
        Endpoint log = new Endpoint();
        // The fourth argument is null here and the fifth carries settings, so only the fifth
        // argument's algorithm runs in this pass.
        DetectionConfig base = new DetectionConfig(1000L, 5000L, 50, null, new AlgorithmSettings(50, 100, 3, 10));
        AddressTracker[] t = new AddressTracker[4];
        for (int i = 0; i < 4; i++) {
            detector.trackerMap.trackers.put(i, t[i] = new AddressTracker(base));
            // Tracker 0 has no failures; trackers 1 to 3 each fail 9 of 10 calls.
            calls(t[i], i == 0 ? 0 : 9);
        }
        t[0].ejectionCount = 2;
        // The pass swaps counters: tracker 0 keeps its volume of 10 for the interval just ended,
        // while its active successes reset to 0. Because tracker 0 is not ejected, its ejection
        // count drops from 2 to 1.
        run(detector, base, log, 21);
        assertEquals(10, t[0].requestVolume());
        assertEquals(0, t[0].activeCounter.successes.get());
        assertEquals(1, t[0].ejectionCount);
        // The cap (50%) stops the pass before the fourth host.
        assertTrue(t[1].isEjected() && t[2].isEjected() && !t[3].isEjected());

        for (AddressTracker each : t) {
            calls(each, each == t[3] ? 10 : 0);
        }
        // At time 500, a config with cap 100 and only the fourth argument's settings sees tracker
        // 3 failing every call and the others succeeding. Tracker 3 is ejected, tracker 1 is still
        // out and tracker 0 stays in.
        now[0] = 500;
        run(detector, new DetectionConfig(1000L, 5000L, 100, new AlgorithmSettings(1000, 100, 3, 10), null), log, 21);
        assertTrue(t[1].isEjected() && t[3].isEjected() && !t[0].isEjected());
        // At 1200, with neither algorithm set, trackers 1 and 2 are back, while tracker 3, ejected
        // at 500, is still out.
        now[0] = 1200;
        run(detector, new DetectionConfig(1000L, 5000L, 100, null, null), log, 21);
        assertTrue(!t[1].isEjected() && !t[2].isEjected() && t[3].isEjected());
    }
}
