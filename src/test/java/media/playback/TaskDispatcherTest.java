/*
 * Tests TaskDispatcher, a runnable that applies one of many actions, chosen by an integer kind, to
 * four arguments. The cases cover ad SDK helpers, reply forwarding, transport scheduling, session
 * metadata files, and Firestore aggregation, initialization and named queries. The Firestore tests
 * share an in-memory FirestoreServer seeded with three documents. It is reached through a queue
 * with a direct executor, so each request finishes before run returns. Results land in got,
 * through the PluginResult adapter or through callbacks.
 */
package media.playback;

import static firestoreplugin.AggregateSourceOption.*;
import static firestoreplugin.AggregateType.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import app.dispatch.*;
import android.net.Uri;
import android.widget.ImageView;
import backendimpl.DefaultBackend;
import bundle.BundleReader;
import channel.ReplyResult;
import com.applovin.adview.*;
import com.applovin.impl.*;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.d_2;
import com.applovin.impl.sdk.*;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.*;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.*;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.*;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.*;
import com.vungle.ads.internal.load.*;
import com.vungle.ads.internal.model.AdPayload;
import core.*;
import firestore.BundleSink;
import coreplugin.*;
import firestoreapi.*;
import firestoreplugin.*;
import initialization.InitListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import local.*;
import messaging.ResultCallback;
import metadata.SessionMetadata;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import persistence.EventStore;
import proto.AggregationRequest;
import remote.*;
import scheduling.EventScheduler;
import storage.MetadataStore;
import transportapi.ScheduleCallback;
import transportdata.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    Activity act = Robolectric.buildActivity(Activity.class).get();
    File file = new File("f");
    List<Object> got = new ArrayList<>();
    FirestoreServer server = new FirestoreServer();

    {
        // Collection c holds a (n=1, m.x=2.5) and b (n=4); d/z is in another collection, so
        // queries on c see a count of 2 and a sum of n of 5.
        server.documents.put("c/a", Map.of("n", 1, "m", Map.of("x", 2.5)));
        server.documents.put("c/b", Map.of("n", 4));
        server.documents.put("d/z", Map.of("n", 100));
    }

    /**
     * A direct executor keeps every queued Firestore step on the test thread.
     */
    AsyncQueue queue = new AsyncQueue(Runnable::run);
    RemoteGateway remote = new RemoteGateway(new DatastoreClient(new ProtoSerializer("db"), new GrpcChannel(server, queue), queue));
    DataClient client = new DataClient(remote);
    /**
     * Adds the success value or the error to got, so a test reads outcomes by index.
     */
    PluginResult result = new PluginResult() {
        public void success(Object r) {
            got.add(r);
        }

        public void error(Throwable e) {
            got.add(e);
        }
    };

    static void run(Object a, Object b, Object c, Object d, int kind) {
        new TaskDispatcher(a, b, c, d, kind).run();
    }

    /**
     * The expected values come last as varargs, while assertArrayEquals takes the expected array
     * first.
     */
    static void check(Object[] got, Object... want) {
        assertArrayEquals(want, got);
    }

    static Object[] a(Object... x) {
        return x;
    }

    static FieldPathName path(String p) {
        return FieldPathName.fromDotSeparated(p);
    }

    @Test
    public void playbackInfo() {
        var at = new AdPlaybackPosition("p");
        var info = new PlaybackInfo(1);
        // The dynamic proxy records the arguments of any QueryState method called; kind 0 passes
        // the window 4, the position and the info.
        Object state = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {QueryState.class}, (p, m, x) -> got.addAll(List.of(x)));
        run(new EventManager(4, at), state, at, info, 0);
        check(got.toArray(), 4, at, info);
    }

    @Test
    public void adSdkHelpers() {
        var b = new b1_2();
        Object[] w = {new com.applovin.impl.adview.a_2(), act, "p"};
        // Each kind forwards its arguments to one target method, and the target records them. Some
        // kinds reorder them: kind 3 records the activity, observer and layout, and kind 15 uses
        // the activity to drive m.
        run(b, w[0], act, "p", 1);
        check(b.shown, w);
        var f = new f_2();
        w = a(new f_2.b_2(), "x", "y");
        run(f, w[0], "x", "y", 2);
        check(f.received, w);
        var h = new h2_2();
        w = a(act, new AppLovinFullscreenAdViewObserver(), new android.widget.FrameLayout(act));
        run(h, w[2], act, w[1], 3);
        check(h.shown, w);
        w = a(new AppLovinAd() {}, new AppLovinAdView(), AppLovinAdViewDisplayErrorCode.UNSPECIFIED);
        run((AppLovinAdViewEventListener) (x, y, z) -> got.addAll(List.of(x, y, z)), w[0], w[1], w[2], 4);
        check(got.toArray(), w);
        var max = new MaxFullscreenAdImpl();
        w = a(act, act.getApplication(), new d_2.b_2());
        run(max, act, w[1], w[2], 5);
        check(max.shown, w);
        // Kind 6 overwrites what kind 5 recorded on the same object.
        run(max, "place", "data", act, 6);
        check(max.shown, "place", "data", act);
        var cache = new c_2();
        w = a(file, new c_2.c_3(), new c_2.a_2());
        run(cache, file, w[1], w[2], 7);
        check(cache.cached, w);
        var image = new ImageView(act);
        // Kind 8 tags the image view with the URL string.
        run(new j_2(), "url", image, Uri.fromFile(file), 8);
        assertEquals("url", image.getTag());
        var z = new z1_2();
        w = a("n", new y1_2(), new JSONObject());
        run(z, "n", w[1], w[2], 9);
        check(z.received, w);
        var adapter = new IronSourceNativeAdAdapter();
        w = a(new JSONObject(), new NativeAdSmashListener() {}, "adm");
        run(adapter, w[0], w[1], "adm", 13);
        check(adapter.loading, w);
        var ad = new LevelPlayNativeAd();
        w = a(new AdapterNativeAdData(), new AdapterNativeAdViewBinder(), new AdInfo());
        run(ad, w[0], w[1], w[2], 14);
        check(ad.loaded, w);
        var m = new mr();
        w = a(act, new nr(), act.getApplication());
        run(act, m, w[1], w[2], 15);
        check(m.received, w);
        var init = new VungleInitializer();
        // got already holds three entries from kind 4, so index 3 is the "ready" that the listener
        // adds.
        run(act, "id", init, (InitListener) () -> got.add("ready"), 17);
        check(a(init.context, init.appId, got.get(3)), act, "id", "ready");
        var loader = new BaseAdLoader();
        w = a(file, new DownloadRequest());
        run(file, new BaseAdLoader$assetDownloadListener$1(), w[1], loader, 18);
        check(a(loader.downloaded, loader.downloadedRequest), w);
        var payload = new AdPayload();
        w = a(file, new File("d"), new File("t"));
        run(file, w[1], payload, w[2], 19);
        check(payload.mraidJs, w);
        // Kind 20 starts from a download error and records the same three-item shape as kind 19 on
        // the payload.
        w = a(new AssetDownloadListener.DownloadError(), new DownloadRequest(), file);
        run(w[0], w[1], payload, file, 20);
        check(payload.mraidJs, w);
    }

    @Test
    public void replyError() {
        ResultCallback callback = (code, message, details) -> got.addAll(List.of(code, message, details));
        // The nested ReplyResult passes the error's code, message and details through to the
        // callback unchanged.
        run(new ReplyResult(new ReplyResult(callback)), "get", "denied", Map.of(), 16);
        check(got.toArray(), "get", "denied", Map.of());
    }

    @Test
    public void transportScheduling() {
        var store = new EventStore();
        var backends = Map.of("cct", new DefaultBackend());
        EventStore full = new EventStore() {
            public void persist(EventDestination d, TransportEvent e) {
                throw new IllegalStateException("full");
            }
        };
        var event = new TransportEvent("e", new byte[0], Map.of());
        var cct = new EventDestination("cct");
        ScheduleCallback callback = got::add;
        // With the backend registered, the event is persisted with "sdk" metadata "35" and the
        // callback gets null. An unregistered name gives IllegalArgumentException, and a failing
        // store's exception reaches the callback instead of being thrown.
        run(new EventScheduler(backends, store), cct, callback, event, 10);
        run(new EventScheduler(Map.of(), store), cct, callback, event, 10);
        run(new EventScheduler(backends, full), cct, callback, event, 10);
        assertEquals("35", store.events.get("cct").get(0).metadata.get("sdk"));
        assertEquals(List.of("null", "java.lang.IllegalArgumentException: Transport backend 'cct' is not registered",
                "java.lang.IllegalStateException: full"), got.stream().map(String::valueOf).toList());
    }

    @Test
    public void sessionMetadata() throws Exception {
        File root = act.getFilesDir();
        var dir = root.toPath();
        var metadata = new SessionMetadata(new MetadataStore(root));
        // Kind 11 writes one directory per session and skips empty inputs: s1 gets only keys,
        // while s2 gets user (set before its run) and rollouts but no keys file.
        run(metadata, "s1", Map.of("k", "v"), List.of(), 11);
        metadata.userIdRef.set("u", false);
        run(metadata, "s2", Map.of(), List.of("r"), 11);
        assertArrayEquals(new String[] {"keys"}, new File(root, "s1").list());
        assertEquals("{\"k\":\"v\"}", Files.readString(dir.resolve("s1/keys")));
        assertEquals("{\"id\":\"u\"}", Files.readString(dir.resolve("s2/user")));
        assertEquals("[\"r\"]", Files.readString(dir.resolve("s2/rollouts")));
        assertFalse(new File(root, "s2/keys").exists());
    }

    @Test
    public void aggregation() {
        var query = new CoreQuery("c", List.of());
        var source = new TaskCompletionSource<Object>();
        // The two CountFields collapse into one, so three aggregates go out, aliased aggregate_1
        // to aggregate_3. Results are keyed by type and field: sum_n = 1 + 4 = 5, and average_m.x
        // = 2.5 because only a has m.x.
        run(client, query, List.of(new CountField(), new SumField(path("n"), "sum"), new AverageField(path("m.x"), "average"), new CountField()), source, 12);
        assertEquals(Map.of("count", 2L, "sum_n", 5L, "average_m.x", 2.5), source.getTask().getResult());
        assertEquals(List.of("aggregate_1", "aggregate_2", "aggregate_3"),
                ((AggregationRequest) server.received.get(0)).structuredAggregationQuery.aggregations.stream().map(a -> a.alias).toList());
        var target = query.target;
        // An unsupported aggregate type throws before any request: the query's target object is
        // unchanged and the server still has one request.
        assertThrows(RuntimeException.class, () -> run(client, query, List.of(new AggregateField(path("n"), "max") {}), null, 12));
        assertSame(target, query.target);
        assertNotNull(target);
        assertEquals(1, server.received.size());
        // With the gateway offline, the task fails with a LoadException carrying UNAVAILABLE.
        remote.online = false;
        run(client, query, List.of(), source = new TaskCompletionSource<>(), 12);
        assertEquals(ErrorCode.UNAVAILABLE, ((LoadException) source.getTask().getException()).code);
    }

    @Test
    public void aggregateAnswers() {
        var request = new AggregateRequest(client, new CoreQuery("c", List.of()),
                List.of(new CountField(), new SumField(path("n"), "sum"), new AverageField(path("n"), "average"), new AverageField(path("o"), "average")));
        // Kind 22 returns one item per request item, with values as doubles; the average of o,
        // which no document has, comes back null.
        run(request, SERVER, List.of(new AggregateRequestItem(COUNT, null), new AggregateRequestItem(SUM, "n"),
                new AggregateRequestItem(AVERAGE, "n"), new AggregateRequestItem(AVERAGE, "o")), result, 22);
        assertEquals(List.of("COUNT null 2.0", "SUM n 5.0", "AVERAGE n 2.5", "AVERAGE o null"),
                ((List<AggregateResponseItem>) got.get(0)).stream().map(i -> i.type + " " + i.field + " " + i.value).toList());
        // Summing only o ends in a NullPointerException, and a CACHE source is rejected by
        // message.
        run(request, SERVER, List.of(new AggregateRequestItem(SUM, "o")), result, 22);
        assertTrue(got.get(1) instanceof NullPointerException);
        run(request, CACHE, List.of(), result, 22);
        assertEquals("Unknown AggregateSource value: CACHE", ((Exception) got.get(2)).getMessage());
    }

    @Test
    public void coreInitialize() throws Exception {
        var plugin = new CorePlugin(act);
        var options = new OptionsMessage();
        options.appId = "1:app";
        options.authDomain = "auth.test";
        var source = new TaskCompletionSource<InitializeResult>();
        // Kind 21 fails without an API key. Once the key is set it succeeds and records the auth
        // domain in a static map keyed by app name.
        run(plugin, options, "app", source, 21);
        assertEquals("ApiKey must be set.", source.getTask().getException().getMessage());
        options.apiKey = "key";
        run(plugin, options, "app", source = new TaskCompletionSource<>(), 21);
        var answer = source.getTask().getResult();
        assertEquals("app", answer.name);
        assertEquals("key", answer.options.apiKey);
        assertEquals("auth.test", CorePlugin.authDomains.get("app"));
    }

    @Test
    public void namedQuery() {
        // A null path gives an in-memory SQLite database.
        var persistence = new SQLitePersistence(SQLiteDatabase.create(null), new RemoteSerializer("p"));
        var client = new FirestoreClient(new LocalStore(persistence));
        String bundle = "";
        for (String e : List.of("{metadata:{id:b,version:1,createTime:{seconds:1},totalDocuments:2,totalBytes:1}}",
                "{namedQuery:{name:q,readTime:{seconds:1},bundledQuery:{parent:'p/documents/c',structuredQuery:{where:{},orderBy:[n],limit:1},limitType:LAST}}}",
                "{document:{name:'p/documents/c/b',fields:{n:2},updateTime:{seconds:1}}}", "{document:{name:'p/documents/c/a',fields:{n:1},updateTime:{seconds:1}}}")) {
            // Each bundle element is written as its length followed by the JSON text, the form
            // BundleReader reads.
            bundle += e.length() + e;
        }
        // Kind 1 of TaskRunner loads the bundle, so the named query and both documents are in the
        // local store.
        new TaskRunner(client, new BundleReader(persistence.serializer, new ByteArrayInputStream(bundle.getBytes())), new BundleSink(), 1).run();
        FirestorePlugin.registry.put("app", new FirebaseFirestore(client));
        var options = new QueryOptions();
        options.source = "CACHE";
        var d = new AppDescriptor("app");
        // Kind 23 runs the named query from cache. Ordering by n with limit 1 and LAST returns c/b
        // (n=2); an unknown name fails with "Named query has not been found."
        run(d, "q", result, options, 23);
        run(d, "x", result, options, 23);
        assertEquals(List.of(Map.of("path", "c/b", "data", Map.of("n", 2))), got.get(0));
        assertTrue(((Exception) got.get(1)).getMessage().startsWith("Named query has not been found."));
    }
}
