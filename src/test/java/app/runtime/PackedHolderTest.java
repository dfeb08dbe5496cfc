/*
 * Tests PackedHolder, whose constructors set up a different role for each argument list or int
 * code. It often exposes its state through two untyped slots, primary and secondary, alongside the
 * caches, parsers and stores it works with. Each test builds a holder for one role, calls that
 * role's method, and checks the slots or the objects passed in. The static helpers make snapshot
 * versions from whole seconds, document ids from paths, and found documents at version 1 holding
 * one field n.
 */
package app.runtime;

import static org.junit.Assert.*;

import analytics.*;
import android.content.*;
import android.database.sqlite.*;
import android.os.*;
import android.view.*;
import androidx.lifecycle.*;
import androidx.recyclerview.widget.*;
import app.dispatch.*;
import backends.*;
import bundle.*;
import card.*;
import channel.*;
import com.google.android.gms.tasks.*;
import common.*;
import concurrent.*;
import crashlytics.*;
import emsg.*;
import extractor.*;
import http.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.*;
import keyparams.*;
import local.*;
import media.*;
import messaging.*;
import messaging.ReplyResult;
import model.*;
import operation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import persistence.*;
import playcore.*;
import playlist.*;
import registry.*;
import remote.*;
import review.*;
import roomdb.*;
import ts.*;

@RunWith(RobolectricTestRunner.class)
public class PackedHolderTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Whole seconds with zero nanos, so v(5) and v(6) are one second apart.
     */
    static SnapshotVersion v(long s) {
        return new SnapshotVersion(new model.Timestamp(s, 0));
    }

    static DocumentId key(String p) {
        return new DocumentId(DocumentKey.fromString(p));
    }

    static MutableDocument doc(String p, int n) {
        // The HashMap keeps the data mutable, which remoteDocumentCache needs to change a document
        // after caching it.
        return MutableDocument.newFoundDocument(key(p), v(1), new HashMap<>(Map.of("n", n)));
    }

    @Test
    public void operationState() throws Exception {
        // Code 11 makes primary a MutableLiveData starting at INITIAL_STATE and secondary a
        // SettableFuture.
        PackedHolder h = new PackedHolder(11), f = new PackedHolder(11);
        assertSame(Operation.INITIAL_STATE, ((MutableLiveData) h.primary).value);
        var ok = new SuccessState();
        // markState sets the live data and completes the future with the same state; a
        // FailureState completes the future exceptionally instead.
        h.markState(ok);
        f.markState(new FailureState(new IOException()));
        assertSame(ok, ((MutableLiveData) h.primary).value);
        assertSame(ok, ((SettableFuture) h.secondary).get());
        assertTrue(((SettableFuture) f.secondary).isCompletedExceptionally());
    }

    static Bundle event(String name, String origin) {
        Bundle b = new Bundle(), p = new Bundle();
        b.putString("name", name);
        p.putString("_o", origin);
        // Without an origin, the event carries no params bundle at all.
        if (origin != null) b.putBundle("params", p);
        return b;
    }

    @Test
    public void analytics() {
        AnalyticsEventReceiver clx = new AnalyticsEventReceiver(),
                other = new AnalyticsEventReceiver();
        // Events of origin "clx" go to the first receiver and others to the second; the three
        // calls give clx "a", give other "b", and drop the nameless event.
        var h = new PackedHolder(clx, other);
        h.dispatchAnalyticsEvent(1, event("a", "clx"));
        h.dispatchAnalyticsEvent(1, event("b", null));
        h.dispatchAnalyticsEvent(1, event(null, "clx"));
        // With no clx receiver, a clx event is dropped rather than sent to other, since other
        // still holds only one event.
        new PackedHolder(null, other).dispatchAnalyticsEvent(1, event("c", "clx"));
        assertEquals(
                List.of(1, "a", 1),
                List.of(clx.events.size(), clx.events.get(0)[0], other.events.size()));
        // "b" carried no params, yet other receives an empty Bundle in their place.
        assertTrue(((Bundle) other.events.get(0)[1]).isEmpty());
    }

    @Test
    public void primitiveRegistry() throws Exception {
        var h = new PackedHolder(17);
        var c = new PrimitiveConstructor(String.class, Integer.class);
        var w = new PrimitiveWrapper(Long.class);
        // Registering the same constructor and wrapper objects a second time is accepted.
        for (int i = 0; i < 2; i++) {
            h.registerPrimitiveConstructor(c);
            h.registerPrimitiveWrapper(w);
        }
        // A different object under an already registered key throws GeneralSecurityException.
        assertThrows(
                GeneralSecurityException.class,
                () ->
                        h.registerPrimitiveConstructor(
                                new PrimitiveConstructor(String.class, Integer.class)));
        assertThrows(
                GeneralSecurityException.class,
                () -> h.registerPrimitiveWrapper(new PrimitiveWrapper(Long.class)));
        // The copy keeps maps of its own, so a constructor added to h later leaves the copy at one
        // entry each while h grows to two.
        var copy = new PackedHolder(new PrimitiveRegistry((Map) h.primary, (Map) h.secondary));
        h.registerPrimitiveConstructor(new PrimitiveConstructor(Long.class, Integer.class));
        assertEquals(
                List.of(1, 1, 2),
                List.of(
                        ((Map) copy.primary).size(),
                        ((Map) copy.secondary).size(),
                        ((Map) h.primary).size()));
    }

    @Test
    public void inAppReview() {
        // Without a service binder, the review task fails with error code -1.
        var t = new PackedHolder(new ReviewService("app", null), null).requestInAppReview();
        assertEquals(-1, ((ReviewException) t.getException()).errorCode);
        t =
                new PackedHolder(
                                new ReviewService(
                                        "app",
                                        new ServiceBinder(new Handler(Looper.getMainLooper()))),
                                null)
                        .requestInAppReview();
        // With a binder, the task stays pending until the main looper idles, then holds a bundle
        // with the package name.
        assertFalse(t.isComplete());
        ShadowLooper.idleMainLooper();
        assertEquals("app", ((Bundle) t.getResult()).getString("package_name"));
    }

    @Test
    public void cardPadding() {
        var card = new CardFrame(ctx);
        // Each padding side is the bound plus that side's shadow padding: left 8+4=12, top 8+1=9,
        // right 8+2=10, bottom 8+3=11.
        card.shadowPadding.set(4, 1, 2, 3);
        new PackedHolder(null, card).setBounds(8, 8, 8, 8);
        assertEquals(
                List.of(12, 9, 10, 11),
                List.of(
                        card.getPaddingLeft(),
                        card.getPaddingTop(),
                        card.getPaddingRight(),
                        card.getPaddingBottom()));
    }

    @Test
    public void playlistParsers() throws Exception {
        // The holder pairs the factory with the stream key list [1]; the parsers from both
        // overloads keep only uri 1 of the playlist's a and b, giving ["b"].
        var f = new PackedHolder(new DefaultPlaylistParserFactory(), List.of(1));
        for (var parser : List.of(f.createPlaylistParser(), f.createPlaylistParser(null, null)))
            assertEquals(
                    List.of("b"),
                    ((Playlist)
                                    parser.parse(
                                            null,
                                            new ByteArrayInputStream(
                                                    "#EXTM3U\na\n#x\nb\n".getBytes())))
                            .uris);
    }

    @Test
    public void bundleCache() {
        var cache =
                new SQLitePersistence(
                                SQLiteDatabase.create(null),
                                new RemoteSerializer("projects/p/databases/d"))
                        .getBundleCache();
        // Saving metadata under an existing id replaces it, so the second save's schema 2, time 6,
        // 4 documents and 200 bytes are read back.
        cache.saveBundleMetadata(new BundleMetadata("b", 1, v(5), 3, 100));
        cache.saveBundleMetadata(new BundleMetadata("b", 2, v(6), 4, 200));
        var m = cache.getBundleMetadata("b");
        assertEquals(
                List.of(2, 6L, 4, 200L),
                List.of(
                        m.schemaVersion,
                        m.createTime.timestamp.seconds,
                        m.totalDocuments,
                        m.totalBytes));
        // An unknown bundle id reads as null.
        assertNull(cache.getBundleMetadata("c"));
        var t =
                new Target(
                        DocumentKey.fromString("rooms"),
                        null,
                        Map.of("a", "x"),
                        List.of("a"),
                        10,
                        null,
                        List.of("z"));
        // The named query saved with limit type 1 reads back with its target, limit 10, endAt,
        // read time 7 and a null startAt.
        cache.saveNamedQuery(new NamedQuery("q", new BundleQuery(t, 1), v(7)));
        var q = cache.getNamedQuery("q");
        var r = q.bundledQuery.target;
        assertEquals(
                List.of(1, t.path, t.filters, t.orderBy, 10L, t.endAt, 7L),
                List.of(
                        q.bundledQuery.limitType,
                        r.path,
                        r.filters,
                        r.orderBy,
                        r.limit,
                        r.endAt,
                        q.readTime.timestamp.seconds));
        assertNull(r.startAt);
        // A limit type of 3 is read back as 2.
        cache.saveNamedQuery(new NamedQuery("q", new BundleQuery(t, 3), v(8)));
        assertEquals(2, cache.getNamedQuery("q").bundledQuery.limitType);
    }

    @Test
    public void remoteDocumentCache() {
        // Code 21's holder rejects add with IllegalStateException, as the memory cache does for a
        // document whose read time is NONE.
        assertThrows(
                IllegalStateException.class, () -> new PackedHolder(21).add(doc("c/a", 1), v(1)));
        var p = new MemoryPersistence();
        var index = (MemoryIndexManager) p.indexManager;
        var c = p.remoteDocumentCache;
        assertThrows(IllegalStateException.class, () -> c.add(doc("c/a", 1), SnapshotVersion.NONE));
        var a = doc("c/a", 1);
        c.add(a, v(1));
        c.add(doc("c/b", 2), v(2));
        c.add(doc("c/b/s/x", 2), v(3));
        c.add(doc("d/z", 2), v(3));
        // Changing a's data after adding it does not reach the cache, which still reads n=1 at
        // read time 1.
        a.data.put("n", 9);
        assertEquals(
                List.of(1, v(1)),
                List.of(c.getDocument(a.key).data.get("n"), c.getDocument(a.key).readTime));
        // A missing key reads as a document of type INVALID rather than null.
        assertEquals(Document.INVALID, c.getDocument(key("c/x")).type);
        // c/a and c/b give collection "c" the root parent ""; c/b/s/x adds nothing to "c".
        assertEquals(Set.of(DocumentKey.fromString("")), index.collectionParents.get("c"));
        // The missing key still takes an entry in the result, giving 2.
        assertEquals(2, c.getAllDocuments(List.of(key("c/a"), key("c/x"))).size());
        // A query over collection c with filter n == 2, limit -1 and limit type 1.
        var q =
                new QuerySnapshot(
                        DocumentKey.fromString("c"),
                        null,
                        Map.of("n", 2),
                        List.of(),
                        -1,
                        1,
                        null,
                        null);
        var none = new IndexOffset(SnapshotVersion.NONE, key(""));
        // With no offset and no extra keys, only c/b matches: c/a has n=1, while c/b/s/x and d/z
        // lie outside collection c.
        assertEquals(Set.of(key("c/b")), c.getAllMatching(q, none, Set.of(), null).keySet());
        // A key passed in the set is returned even when it fails the filter, so c/a joins;
        // c/b/s/x, also passed, does not.
        assertEquals(
                Set.of(key("c/a"), key("c/b")),
                c.getAllMatching(q, none, Set.of(key("c/a"), key("c/b/s/x")), null).keySet());
        // The offset (version 1, c/a) excludes c/a, read at version 1, even though c/a is in the
        // key set; c/b, read at version 2, lies past the offset.
        assertEquals(
                Set.of(key("c/b")),
                c.getAllMatching(q, new IndexOffset(v(1), key("c/a")), Set.of(key("c/a")), null)
                        .keySet());
        index.updateIndexEntries(DocumentCollections.EMPTY_DOCUMENT_MAP.insert(a.key, a));
        // Removing a document also clears its index entries, and its key then reads as INVALID.
        c.removeAll(new ArrayList<>(List.of(a.key)));
        assertTrue(index.entries.isEmpty());
        assertEquals(Document.INVALID, c.getDocument(a.key).type);
        // Reading a whole collection by group name is not supported by this cache.
        assertThrows(UnsupportedOperationException.class, () -> c.getAll("c", none, 1));
    }

    @Test
    public void channelReplies() {
        var got = new ArrayList<>();
        var h =
                new PackedHolder(
                        new ReplyResult() {
                            public void success(Serializable r) {
                                got.add(r);
                            }

                            public void error(String code, String message, HashMap details) {
                                got.add(code + " " + message);
                            }
                        },
                        null);
        // success passes the value through; error answers code "sqlite_error" with its first
        // argument as the message.
        h.success("ok");
        h.error("bad", null);
        // The reply is encoded by the codec in the SwitchedPair's ChannelContext and arrives as
        // UTF-8 bytes, so "hi" comes back as the envelope ["hi"].
        new PackedHolder(
                        (BinaryReply) b -> got.add(StandardCharsets.UTF_8.decode(b).toString()),
                        new SwitchedPair(0, new ChannelContext(new MethodCodec()), null))
                .reply("hi");
        assertEquals(List.of("ok", "sqlite_error bad", "[\"hi\"]"), got);
    }

    @Test
    public void contextBinding() {
        var f = new InstanceFactory();
        // get builds a ContextBinding from the instance of each provider.
        var b =
                (ContextBinding)
                        new PackedHolder(
                                        dagger.internal.InstanceFactory.create(ctx),
                                        dagger.internal.InstanceFactory.create(f))
                                .get();
        assertEquals(List.of(ctx, f), List.of(b.context, b.instanceFactory));
    }

    @Test
    public void keyParameters() throws Exception {
        // Code 16 puts 16 in primary, and building then throws. With 32 it builds
        // KeyParameters(32, DEFAULT), and with a null secondary it throws again.
        var h = new PackedHolder(16);
        assertThrows(GeneralSecurityException.class, h::buildParameters);
        h.primary = 32;
        assertEquals(new KeyParameters(32, Variant.DEFAULT), h.buildParameters());
        h.secondary = null;
        assertThrows(GeneralSecurityException.class, h::buildParameters);
    }

    @Test
    public void captionTracks() {
        FormatBuilder b = new FormatBuilder(), b2 = new FormatBuilder();
        b.sampleMimeType = "application/cea-608";
        b.language = "en";
        b2.sampleMimeType = "application/cea-708";
        b2.id = "c2";
        b2.accessibilityChannel = 3;
        TrackOutput[] slots = new TrackOutput[2];
        var out = new ExtractorOutput();
        // The generator with prefix "1" and first id 10 names the id-less CEA-608 track "1/10" and
        // keeps its language; the CEA-708 track keeps its id c2 and channel 3.
        new PackedHolder(List.of(new Format(b), new Format(b2)), slots)
                .addCaptionTracks(out, new TrackIdGenerator("1", 10, 1));
        assertEquals(
                List.of("1/10", "en", "c2", 3),
                List.of(
                        slots[0].format.id,
                        slots[0].format.language,
                        slots[1].format.id,
                        slots[1].format.accessibilityChannel));
        // The second caption track is registered with the output under id 11.
        assertSame(slots[1], out.tracks.get(11));
        // A MIME type that is not a caption type, such as text/vtt, is rejected with
        // IllegalArgumentException.
        b.sampleMimeType = "text/vtt";
        assertThrows(
                IllegalArgumentException.class,
                () ->
                        new PackedHolder(List.of(new Format(b)), new TrackOutput[1])
                                .addCaptionTracks(out, new TrackIdGenerator("1", 0, 1)));
    }

    @Test
    public void notifyListener() {
        var got = new ArrayList<>();
        var h = new PackedHolder(new Handler(Looper.getMainLooper()), null);
        // The listener runs through the handler, so nothing arrives until the main looper idles;
        // the holder without a handler never calls it.
        h.notifyListener(got::add);
        new PackedHolder().notifyListener(got::add);
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        // The listener receives the holder itself.
        assertEquals(List.of(h), got);
    }

    @Test
    public void eventMessage() {
        var h = new PackedHolder(0);
        h.serialize(new EventMessage("scheme", "v", 1, 2, new byte[] {9}));
        // The layout is scheme bytes, 0, value bytes (none for null), 0, then 1 and 2 as 8-byte
        // big-endian longs, then the data 9. Nothing of the longer first message is left over.
        assertArrayEquals(
                new byte[] {'s', 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 2, 9},
                h.serialize(new EventMessage("s", null, 1, 2, new byte[] {9})));
    }

    View view(int left, int right) {
        var v = new View(ctx);
        // Lays the view out from left to right, at top 0 with height 10.
        v.layout(left, 0, right, 10);
        return v;
    }

    @Test
    public void focusSearch() {
        var lm = new RecyclerView.LayoutManager();
        // With width 100, in (10 to 50) lies inside, while out (90 to 150) crosses the right edge.
        lm.width = 100;
        View in = view(10, 50), out = view(90, 150);
        // out is the first child, so getting in back shows the search does not simply take the
        // first child.
        lm.children.addAll(List.of(out, in));
        var h = new PackedHolder(new recycler.BoundsCallback(lm, 0));
        assertTrue(h.isViewInBounds(in) && !h.isViewInBounds(out));
        assertSame(in, h.findViewToFocus(0, 2, 24579, 0));
        assertSame(in, h.findViewToFocus(0, 2, 0, 320));
        assertSame(out, h.findViewToFocus(1, -1, 0, 320));
    }

    @Test
    public void roomPreferences() throws Exception {
        var db = new RoomDatabase(SQLiteDatabase.create(null));
        var h = new PackedHolder(db, new InsertAdapter(db));
        var got = new ArrayList<>();
        var t =
                new Thread(
                        () -> {
                            h.insertRecord(new PreferenceRecord("k", 5L));
                            h.insertRecord(new PreferenceRecord("n", null));
                            // The reads give 5 for k, and null both for n, stored as null, and for
                            // x, never stored, so a null result cannot tell the two apart.
                            for (String k : "k n x".split(" ")) got.add(h.getLongPreference(k));
                        });
        t.start();
        t.join();
        assertEquals(Arrays.asList(5L, null, null), got);
    }

    @Test
    public void crashReports() throws Exception {
        var root = new File(ctx.getFilesDir(), "crash");
        var fs = new FileStore(root);
        var c = new CrashlyticsController(fs, Runnable::run);
        for (String n :
                new String[] {"a.crash", "keep", "reports/r", "sessions/s", "priority-reports/p"})
            new File(root, n).createNewFile();
        // With a null task and false, the holder deletes the .crash file and empties reports,
        // sessions and priority-reports. It keeps the directories and other files, and completes
        // unsentReportsHandled.
        new PackedHolder(null, c).then(false);
        assertEquals(
                Set.of("keep", "reports", "sessions", "priority-reports"), Set.of(root.list()));
        assertEquals(
                0,
                fs.reportsDir.list().length
                        + fs.sessionsDir.list().length
                        + fs.priorityReportsDir.list().length);
        assertTrue(c.unsentReportsHandled.getTask().isComplete());
        new File(fs.reportsDir, "r2").createNewFile();
        // With a finished task and true, it completes the arbiter's approval source and sends the
        // unsent report r2.
        var t = new PackedHolder(Tasks.forResult(null), c).then(true);
        assertTrue(
                c.dataCollectionArbiter.approvalSource.getTask().isComplete() && t.isSuccessful());
        assertEquals(List.of("r2"), c.reportingCoordinator.sent);
    }

    @Test
    public void headers() {
        var h = new PackedHolder(29);
        h.addHeader("Accept", "a");
        h.addHeader("X", "1");
        // A later name equal ignoring case replaces the earlier header and its value is trimmed,
        // so Accept: a gives way to accept: b.
        h.addHeader("accept", " b ");
        assertEquals(
                List.of("X", "1", "accept", "b"), ((HeaderListBuilder) h.secondary).namesAndValues);
        // An empty name, a newline, or a non-ASCII character in the name throws
        // IllegalArgumentException.
        for (String bad : new String[] {"", "a\n", "é"})
            assertThrows(IllegalArgumentException.class, () -> h.addHeader(bad, "v"));
    }
}
