package media.playback;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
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
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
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
import rpc.RpcMethod;
import scheduling.EventScheduler;
import storage.MetadataStore;
import transportapi.ScheduleCallback;
import transportdata.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final Activity act = Robolectric.buildActivity(Activity.class).get();
    final Context app = act.getApplication();
    final File file = new File("f");
    final List<Object> got = new ArrayList<>();
    final FirestoreServer server = new FirestoreServer() {
        public Task<Function<Object, Object>> getCall(RpcMethod m) {
            return super.getCall(m).continueWith(t -> r -> {
                got.add(r);
                return t.getResult().apply(r);
            });
        }
    };
    final AsyncQueue queue = new AsyncQueue(Runnable::run);
    final RemoteGateway remote = new RemoteGateway(new DatastoreClient(new ProtoSerializer("db"), new GrpcChannel(server, queue), queue));
    final DataClient client = new DataClient(remote);
    final PluginResult result = new PluginResult() {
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
    public void playbackInfoReachesTheQueryState() {
        var at = new AdPlaybackPosition("p");
        var info = new PlaybackInfo(1);
        QueryState state = new QueryState() {
            public void onLoadStarted(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {}
            public void onLoadCompleted(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {}
            public void onLoadCanceled(int w, AdPlaybackPosition p, TaskContinuation l, PlaybackInfo i) {}
            public void onPlaybackInfo(int w, AdPlaybackPosition p, PlaybackInfo i) {
                got.addAll(List.of(w, p, i));
            }
        };
        run(new EventManager(4, at), state, at, info, 0);
        check(got.toArray(), 4, at, info);
    }

    @Test
    public void appLovinHelpersGetTheirArguments() {
        var b = new b1_2();
        Object[] w = {new com.applovin.impl.adview.a_2(), act, "p"};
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
        w = a(act, app, new d_2.b_2());
        run(max, act, app, w[2], 5);
        check(max.shown, w);
        run(max, "place", "data", act, 6);
        check(max.shown, "place", "data", act);
        var cache = new c_2();
        w = a(file, new c_2.c_3(), new c_2.a_2());
        run(cache, file, w[1], w[2], 7);
        check(cache.cached, w);
        var image = new ImageView(act);
        run(new j_2(), "url", image, Uri.fromFile(file), 8);
        assertEquals("url", image.getTag());
        var z = new z1_2();
        w = a("n", new y1_2(), new JSONObject());
        run(z, "n", w[1], w[2], 9);
        check(z.received, w);
    }

    @Test
    public void ironSourceHelpersGetTheirArguments() {
        var adapter = new IronSourceNativeAdAdapter();
        Object[] w = {new JSONObject(), new NativeAdSmashListener() {}, "adm"};
        run(adapter, w[0], w[1], "adm", 13);
        check(adapter.loading, w);
        var ad = new LevelPlayNativeAd();
        w = a(new AdapterNativeAdData(), new AdapterNativeAdViewBinder(), new AdInfo());
        run(ad, w[0], w[1], w[2], 14);
        check(ad.loaded, w);
        var m = new mr();
        w = a(act, new nr(), app);
        run(act, m, w[1], app, 15);
        check(m.received, w);
    }

    @Test
    public void vungleHelpersGetTheirArguments() {
        var init = new VungleInitializer();
        run(act, "id", init, (InitListener) () -> got.add("ready"), 17);
        check(a(init.context, init.appId, got.get(0)), act, "id", "ready");
        var loader = new BaseAdLoader();
        Object[] w = {file, new DownloadRequest()};
        run(file, new BaseAdLoader$assetDownloadListener$1(), w[1], loader, 18);
        check(a(loader.downloaded, loader.downloadedRequest), w);
        var payload = new AdPayload();
        w = a(file, new File("d"), new File("t"));
        run(file, w[1], payload, w[2], 19);
        check(payload.mraidJs, w);
        w = a(new AssetDownloadListener.DownloadError(), new DownloadRequest(), file);
        run(w[0], w[1], payload, file, 20);
        check(payload.mraidJs, w);
    }

    @Test
    public void replyDelegateAnswersTheError() {
        ResultCallback callback = (code, message, details) -> got.addAll(List.of(code, message, details));
        run(new ReplyResult(new ReplyResult(callback)), "get", "denied", Map.of(), 16);
        check(got.toArray(), "get", "denied", Map.of());
    }

    @Test
    public void schedulingStoresTheDecoratedEventOrReportsTheFailure() {
        var store = new EventStore();
        EventStore full = new EventStore() {
            public void persist(EventDestination d, TransportEvent e) {
                throw new IllegalStateException("full");
            }
        };
        var event = new TransportEvent("e", new byte[0], Map.of());
        var cct = new EventDestination("cct");
        ScheduleCallback callback = got::add;
        run(new EventScheduler(Map.of("cct", new DefaultBackend()), store), cct, callback, event, 10);
        run(new EventScheduler(Map.of(), store), cct, callback, event, 10);
        run(new EventScheduler(Map.of("cct", new DefaultBackend()), full), cct, callback, event, 10);
        assertEquals("35", store.events.get("cct").get(0).metadata.get("sdk-version"));
        assertEquals(List.of("null", "java.lang.IllegalArgumentException: Transport backend 'cct' is not registered",
                "java.lang.IllegalStateException: full"), got.stream().map(String::valueOf).toList());
    }

    @Test
    public void sessionMetadataWritesEachPartOnItsOwn() throws Exception {
        File root = app.getFilesDir();
        var metadata = new SessionMetadata(new MetadataStore(root));
        run(metadata, "s1", Map.of("k", "v"), List.of(), 11);
        metadata.userIdRef.set("u", false);
        run(metadata, "s2", Map.of(), List.of("r"), 11);
        assertArrayEquals(new String[] {"keys"}, new File(root, "s1").list());
        assertEquals("{\"k\":\"v\"}", Files.readString(root.toPath().resolve("s1/keys")));
        assertEquals("{\"userId\":\"u\"}", Files.readString(root.toPath().resolve("s2/user-data")));
        assertEquals("[\"r\"]", Files.readString(root.toPath().resolve("s2/rollouts-state")));
        assertFalse(new File(root, "s2/keys").exists());
    }

    @Test
    public void aggregationAsksTheBackendOncePerAlias() {
        server.documents.put("c/a", Map.of("n", 1, "m", Map.of("x", 2.5)));
        server.documents.put("c/b", Map.of("n", 4));
        server.documents.put("d/z", Map.of("n", 100));
        var query = new CoreQuery("c", List.of());
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(client, query, List.of(new CountField(), new SumField(path("n"), "sum"), new AverageField(path("m.x"), "average"), new CountField()), source, 12);
        assertEquals(Map.of("count", 2L, "sum_n", 5L, "average_m.x", 2.5), source.getTask().getResult());
        assertEquals(List.of("aggregate_1", "aggregate_2", "aggregate_3"),
                ((AggregationRequest) got.get(0)).structuredAggregationQuery.aggregations.stream().map(a -> a.alias).toList());
        QueryTarget target = query.target;
        assertNotNull(target);
        AggregateField odd = new AggregateField(path("n"), "max") {};
        assertThrows(RuntimeException.class, () -> run(client, query, List.of(odd), null, 12));
        assertSame(target, query.target);
        assertEquals(1, got.size());
        remote.online = false;
        run(client, query, List.of(), source = new TaskCompletionSource<>(), 12);
        assertEquals(ErrorCode.UNAVAILABLE, ((LoadException) source.getTask().getException()).code);
    }

    @Test
    public void aggregateAnswersComeBackAsDoubles() {
        server.documents.put("c/a", Map.of("n", 1));
        server.documents.put("c/b", Map.of("n", 4));
        var request = new AggregateRequest(client, new CoreQuery("c", List.of()),
                List.of(new CountField(), new SumField(path("n"), "sum"), new AverageField(path("n"), "average"), new AverageField(path("o"), "average")));
        run(request, AggregateSourceOption.SERVER, List.of(new AggregateRequestItem(AggregateType.COUNT, null),
                new AggregateRequestItem(AggregateType.SUM, "n"), new AggregateRequestItem(AggregateType.AVERAGE, "n"),
                new AggregateRequestItem(AggregateType.AVERAGE, "o")), result, 22);
        assertEquals(List.of("COUNT null 2.0", "SUM n 5.0", "AVERAGE n 2.5", "AVERAGE o null"),
                ((List<AggregateResponseItem>) got.get(1)).stream().map(i -> i.type + " " + i.field + " " + i.value).toList());
        run(request, AggregateSourceOption.SERVER, List.of(new AggregateRequestItem(AggregateType.SUM, "o")), result, 22);
        assertTrue(got.get(3) instanceof NullPointerException);
        run(request, AggregateSourceOption.CACHE, List.of(), result, 22);
        assertEquals("Unknown AggregateSource value: CACHE", ((Exception) got.get(4)).getMessage());
    }

    @Test
    public void coreInitializeChecksOptionsAndAnswersTheApp() throws Exception {
        var plugin = new CorePlugin(app);
        var options = new OptionsMessage();
        options.appId = "1:app";
        options.authDomain = "auth.test";
        TaskCompletionSource<InitializeResult> source = new TaskCompletionSource<>();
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
    public void namedQueryFromABundleIsFoundAndRead() {
        var persistence = new SQLitePersistence(SQLiteDatabase.create(null), new RemoteSerializer("p"));
        var client = new FirestoreClient(new LocalStore(persistence, persistence.getBundleCache(), new MemoryPersistence().remoteDocumentCache));
        String bundle = List.of("{metadata:{id:b,version:1,createTime:{seconds:1},totalDocuments:2,totalBytes:1}}",
                "{namedQuery:{name:q,readTime:{seconds:1},bundledQuery:{parent:'p/documents/c',structuredQuery:{where:{},orderBy:[n],limit:1},limitType:LAST}}}",
                "{document:{name:'p/documents/c/b',fields:{n:2}}}", "{document:{name:'p/documents/c/a',fields:{n:1}}}")
                .stream().map(e -> e.length() + e).collect(Collectors.joining());
        new TaskRunner(client, new BundleReader(persistence.serializer, new ByteArrayInputStream(bundle.getBytes())), new BundleSink(), 1).run();
        FirestorePlugin.registry.put("app", new FirebaseFirestore(client));
        var options = new QueryOptions();
        options.source = "CACHE";
        run(new AppDescriptor("app"), "q", result, options, 23);
        run(new AppDescriptor("app"), "x", result, options, 23);
        assertEquals(List.of(Map.of("path", "c/b", "data", Map.of("n", 2))), got.get(0));
        assertTrue(((Exception) got.get(1)).getMessage().startsWith("Named query has not been found."));
    }
}
