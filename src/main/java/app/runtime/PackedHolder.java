/*
 * Holds two untyped slots, primary and secondary, which each method casts to the types it needs,
 * so an instance is usable only for the role its constructor set up. The int constructor seeds
 * slots for roles such as a live-data/future state holder, key-parameter building, primitive
 * registries, an in-memory document cache, header building or an event-message serializer. The
 * other constructors take slot values directly. Calling a method whose expected slot types differ
 * from what was stored fails with a ClassCastException or NullPointerException. Some roles replace
 * a slot as they run: the document cache swaps primary for each new map, and setIndexManager fills
 * secondary before add or removeAll.
 */
package app.runtime;

import extractor.ExtractorOutput;
import extractor.TrackOutput;

import app.dispatch.QuerySnapshot;

import local.BundleCache;
import local.RemoteDocumentCache;
import local.SQLitePersistence;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Preconditions;
import com.google.protobuf.AbstractMessageLite;

import media.BoundFlags;
import media.Format;
import media.FormatBuilder;
import media.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ts.TrackIdGenerator;

import protocol.QueryTarget;

import results.OperationResult;
import channel.ReplyHandler;
import registry.ConstructorKey;
import registry.PrimitiveConstructor;
import registry.PrimitiveRegistry;
import common.PairHolder;
import common.PrimitiveWrapper;
import common.SwitchContinuation;
import review.ReviewException;
import review.ReviewService;
import playcore.PlayLogger;
import playcore.ReviewRequest;
import playcore.ReviewTask;
import playcore.ServiceBinder;
import reviewmodel.ReviewErrorCodes;
import card.CardFrame;
import remote.RemoteSerializer;
import bundleproto.BundledQueryBuilder;
import bundleproto.LimitType;
import enums.EnumCompat;
import keyparams.KeyParameters;
import keyparams.Variant;
import analytics.AnalyticsEventReceiver;
import recycler.BoundsCallback;
import dbutil.DbUtil;
import roomdb.InsertAdapter;
import roomdb.RoomDatabase;
import roomdb.RoomQuery;
import crashlytics.CrashlyticsController;
import crashlytics.ReportFileFilter;
import persistence.FileStore;
import persistence.ReportPersistence;
import arbiter.DataCollectionArbiter;
import http.HeaderListBuilder;
import operation.FailureState;
import operation.SuccessState;

/**
 * Two-slot holder shared by several unrelated roles; each method reads the slots as the
 * types it needs, and the int constructor chooses the initial slot contents.
 */
public final class PackedHolder implements playlist.PlaylistParserFactory, operation.Operation, dagger.internal.Factory, SuccessContinuation, RemoteDocumentCache, BundleCache, OperationResult, ReplyHandler {
    /**
     * First slot; depending on the role it holds, for example, a Map of constructors, a document
     * map, a RoomDatabase, a Handler or a ByteArrayOutputStream.
     */
    public Object primary;
    /**
     * Second slot; depending on the role it holds, for example, the wrapper Map, an IndexManager,
     * a DataOutputStream, a BoundFlags or a TrackOutput array.
     */
    public Object secondary;

    /**
     * Any value not listed falls to the default, which builds a 512-byte buffer with a
     * DataOutputStream over it for serialize(); 12 and 13 leave both slots null.
     */
    public PackedHolder(int slots) {
        switch (slots) {
            case 11:
                this.primary = new MutableLiveData();
                this.secondary = new concurrent.SettableFuture();
                // Seeds the state holder with the initial state; this runs after both slots are
                // assigned because markState reads them.
                markState(operation.Operation.INITIAL_STATE);
                return;
            case 12:
            case 13:
                return;
            case 16:
                this.primary = null;
                // The key size in primary stays null, so buildParameters() throws until primary is
                // assigned an Integer.
                this.secondary = keyparams.Variant.DEFAULT;
                return;
            case 17:
                // The constructor map goes in primary and the wrapper map in secondary, matching
                // what registerPrimitiveConstructor and registerPrimitiveWrapper cast them to.
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 21:
                // Starts the in-memory document cache empty; secondary stays null until
                // setIndexManager() is called, which add() and removeAll() assert.
                this.primary = model.DocumentCollections.EMPTY_DOCUMENT_MAP;
                return;
            case 29:
                // Only secondary is used, by addHeader(); primary stays null.
                this.secondary = new HeaderListBuilder(1);
                return;
            default: {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
                this.primary = buffer;
                this.secondary = new DataOutputStream(buffer);
                return;
            }
        }
    }

    public static shared.SharedHandle sharedInstance;

    /**
     * Drops both references, so any later role method fails on the null slot.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Routes an event by its "_o" parameter: "clx" goes to the receiver in primary, anything else
     * to secondary. An event without a name is dropped, and a missing params bundle is replaced by
     * an empty one, so the receiver always gets a non-null Bundle.
     */
    public void dispatchAnalyticsEvent(int origin, Bundle extras) {
        String message = "Analytics listener received message. ID: " + origin + ", Extras: " + extras;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        String originParam = params.getString("_o");
        AnalyticsEventReceiver target = "clx".equals(originParam)? (AnalyticsEventReceiver) this.primary : (AnalyticsEventReceiver) this.secondary;
        // A null receiver in the chosen slot drops the event silently.
        if (target == null) {
            return;
        }
        target.onEvent(name, params);
    }

    /**
     * Registers at most one constructor per (key class, primitive class) pair. Registering an
     * equal object again does nothing, while a non-equal one throws, so the first registration
     * stays in place.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws java.security.GeneralSecurityException {
        ConstructorKey constructorKey = new ConstructorKey(constructor.keyClass, constructor.primitiveClass);
        Map constructors = (Map) this.primary;
        if (constructors.containsKey(constructorKey)) {
            PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(constructorKey);
            // Equality is checked in both directions, so an asymmetric equals cannot let a
            // different constructor pass as a duplicate.
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new java.security.GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + constructorKey);
            }
        }
        else {
            constructors.put(constructorKey, constructor);
        }
    }

    /**
     * Same rule as constructor registration, but keyed only by the wrapper's input class; a null
     * wrapper throws before any lookup.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws java.security.GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class clazz = wrapper.getInputClass();
        Map wrappers = (Map) this.secondary;
        if (wrappers.containsKey(clazz)) {
            PrimitiveWrapper existing = (PrimitiveWrapper) wrappers.get(clazz);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new java.security.GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + clazz);
            }
        }
        else {
            wrappers.put(clazz, wrapper);
        }
    }

    /**
     * Fails fast with a task holding a ReviewException with status -1 when there is no service
     * connection. Otherwise it posts a ReviewTask to the connection's handler and returns the task
     * of a completion source that the request and task are given to complete.
     */
    public Task requestInAppReview() {
        ReviewService reviewManager = (ReviewService) this.primary;
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", reviewManager.packageName);
        ServiceBinder manager = reviewManager.connection;
        if (manager == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version"));
            }
            HashMap errorNames = ReviewErrorCodes.NAMES;
            Integer errorCode = -1;
            // When -1 is not in the names map the message is just "Review Error(-1): "; otherwise
            // the name and a reference anchor are appended.
            String errorMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    !errorNames.containsKey(errorCode) ? ""
                            : (String) errorNames.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.ANCHORS.get(errorCode) + ")");
            return Tasks.forException(new ReviewException(new Status(-1, errorMessage)));
        }
        else {
            TaskCompletionSource tcs = new TaskCompletionSource();
            ReviewRequest listener = new ReviewRequest(reviewManager, tcs, tcs);
            ReviewTask runnable = new ReviewTask(manager, tcs, tcs, listener);
            Handler mainHandler = manager.getHandler();
            mainHandler.post(runnable);
            return tcs.getTask();
        }
    }

    /**
     * Stores the requested content padding, then applies its per-side sum with the shadow padding;
     * for example, l=8 with a shadow left of 4 applies 12 on the left.
     */
    public void setBounds(int l, int t, int r, int b) {
        CardFrame card = (CardFrame) this.secondary;
        card.contentPadding.set(l, t, r, b);
        android.graphics.Rect insets = card.shadowPadding;
        android.graphics.Rect source = card.contentPadding;
        CardFrame.applyPadding(card, source.left + insets.left, source.top + insets.top, source.right + insets.right, source.bottom + insets.bottom);
    }

    @Override
    public upstream.Parser createPlaylistParser() {
        // Wraps the delegate's parser together with the List in secondary in a SwitchedPair.
        return new SwitchedPair(4, ((playlist.PlaylistParserFactory) this.primary).createPlaylistParser(), (List) this.secondary);
    }

    @Override
    public bundle.BundleMetadata getBundleMetadata(String str) {
        // Looks up one bundle row by id; BundleRowReader receives the columns in the order this
        // SELECT lists them.
        sqlite.Query q = ((SQLitePersistence) this.primary).query("SELECT schema_version, create_time_seconds, create_time_nanos, total_documents,  total_bytes FROM bundles WHERE bundle_id = ?");
        q.bind(str);
        return (bundle.BundleMetadata) q.firstValue(new rowmappers.BundleRowReader(str, 1));
    }

    @Override
    public void add(model.MutableDocument document, model.SnapshotVersion readTime) {
        // Requires setIndexManager() first and a read time other than NONE. It then stores the
        // document's mutableCopy() with readTime set, not the caller's instance, and registers the
        // collection path with the index manager.
        util.Assert.hardAssert(this.secondary != null, "setIndexManager() not called");
        util.Assert.hardAssert(!readTime.equals(model.SnapshotVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        collection.ImmutableSortedMap docs = (collection.ImmutableSortedMap) this.primary;
        model.MutableDocument copy = document.mutableCopy();
        copy.readTime = readTime;
        model.DocumentId key = document.key;
        // insert returns a new map that must be assigned back to primary; discarding the return
        // value would lose the document.
        this.primary = docs.insert(key, copy);
        ((local.IndexManager) this.secondary).addToCollectionParentIndex(key.getCollectionPath());
    }

    @Override
    public void success(Serializable message) {
        ((messaging.ReplyResult) this.primary).success(message);
    }

    @Override
    public void reply(Object arguments) {
        ((channel.BinaryReply) this.primary).reply(((channel.MethodCodec) ((ChannelContext) ((SwitchedPair) this.secondary).target).codec).encodeSuccessEnvelope(arguments));
    }

    @Override
    public bundle.NamedQuery getNamedQuery(String str) {
        // Reads one named query by name; the QueryLookup row mapper is given this holder and the
        // name.
        sqlite.Query q = ((SQLitePersistence) this.primary).query("SELECT read_time_seconds, read_time_nanos, bundled_query_proto FROM named_queries WHERE name = ?");
        q.bind(str);
        return (bundle.NamedQuery) q.firstValue(new mapping.QueryLookup(2, this, str));
    }

    @Override
    public void error(String str, HashMap hashMap) {
        ((messaging.ReplyResult) this.primary).error("sqlite_error", str, hashMap);
    }

    @Override
    public void saveNamedQuery(bundle.NamedQuery namedQuery) {
        // Re-encodes the bundled query's target with the serializer held in secondary's second
        // field into a BundledQuery proto. It then upserts the proto bytes and the read time,
        // split into seconds and nanos. INSERT OR REPLACE means saving the same name again
        // overwrites the row.
        PairHolder target = (PairHolder) this.secondary;
        RemoteSerializer queryCache = (RemoteSerializer) target.second;
        bundle.BundleQuery bundleQuery = namedQuery.bundledQuery;
        QueryTarget saved = queryCache.encodeQueryTarget(bundleQuery.target);
        BundledQueryBuilder builder = bundleproto.BundledQuery.newBuilder();
        // Only a limit type equal to 1 maps to FIRST; every other value becomes LAST.
        LimitType cond = EnumCompat.isEqual(bundleQuery.limitType, 1)? LimitType.FIRST : LimitType.LAST;
        builder.setLimitType(cond);
        builder.setParent(saved.getParent());
        builder.setStructuredQuery(saved.getStructuredQuery());
        AbstractMessageLite lite = (bundleproto.BundledQuery) builder.build();
        SQLitePersistence database = (SQLitePersistence) this.primary;
        String sql = "INSERT OR REPLACE INTO named_queries (name, read_time_seconds, read_time_nanos, bundled_query_proto) VALUES (?, ?, ?, ?)";
        Object[] args = new Object[4];
        args[0] = namedQuery.name;
        args[1] = namedQuery.readTime.timestamp.seconds;
        args[2] = namedQuery.readTime.timestamp.nanos;
        args[3] = lite.toByteArray();
        database.execute(sql, args);
    }

    @Override
    public Object get() {
        // Both providers are resolved on each call, so every call builds a new ContextBinding.
        Context context = (Context) ((javax.inject.Provider) this.primary).get();
        backends.InstanceFactory instanceFactory = (backends.InstanceFactory) ((javax.inject.Provider) this.secondary).get();
        return new backends.ContextBinding(context, instanceFactory);
    }

    @Override
    public void saveBundleMetadata(bundle.BundleMetadata metadata) {
        // Upserts by bundle_id, so saving metadata for an existing id replaces the whole row; the
        // create time is split into the seconds and nanos columns that getBundleMetadata reads
        // back.
        SQLitePersistence database = (SQLitePersistence) this.primary;
        String sql = "INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)";
        Object[] args = new Object[6];
        args[0] = metadata.bundleId;
        args[1] = metadata.schemaVersion;
        args[2] = metadata.createTime.timestamp.seconds;
        args[3] = metadata.createTime.timestamp.nanos;
        args[4] = metadata.totalDocuments;
        args[5] = metadata.totalBytes;
        database.execute(sql, args);
    }

    /**
     * Needs both the Integer size in primary and the Variant in secondary. The int constructor's
     * case 16 sets only the variant, so the size must be assigned before this call.
     */
    public KeyParameters buildParameters() throws java.security.GeneralSecurityException {
        Integer size = (Integer) this.primary;
        if (size == null) {
            throw new java.security.GeneralSecurityException("Key size is not set");
        }
        if (((Variant) this.secondary) == null) {
            throw new java.security.GeneralSecurityException("Variant is not set");
        }
        return new KeyParameters(size, (Variant) this.secondary);
    }

    /**
     * For each element of the TrackOutput array in secondary, opens a track with a fresh id and
     * gives it a format copied from the matching entry of the list in primary. The list must have
     * at least as many formats as the array has elements, and each must be CEA-608 or CEA-708.
     */
    public void addCaptionTracks(ExtractorOutput output, TrackIdGenerator tuner) {
        for (int trackIndex = 0; trackIndex < ((TrackOutput[]) this.secondary).length; trackIndex++) {
            // generateNewId must run before trackId and formatId are read;
            // maybeThrowUninitializedError guards those reads.
            tuner.generateNewId();
            tuner.maybeThrowUninitializedError();
            TrackOutput captionsOnly = output.track(tuner.trackId, 3);
            Format caption = (Format) ((List) this.primary).get(trackIndex);
            String mimeType = caption.sampleMimeType;
            Preconditions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: " + mimeType);
            String formatId = caption.id;
            // A format without an id takes the generator's current formatId.
            if (formatId == null) {
                tuner.maybeThrowUninitializedError();
                formatId = tuner.formatId;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.sampleMimeType = MimeTypes.normalize(mimeType);
            builder.selectionFlags = caption.selectionFlags;
            builder.language = caption.language;
            builder.accessibilityChannel = caption.accessibilityChannel;
            builder.initializationData = caption.initializationData;
            captionsOnly.format(new Format(builder));
            ((TrackOutput[]) this.secondary)[trackIndex] = captionsOnly;
        }
    }

    public void notifyListener(events.EventTarget listener) {
        // Acquire and release the listener's lock before posting.
        synchronized (listener) {
        }
        // With no Handler in primary, nothing is posted and the listener is not notified.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new playback.ListenerNotification(this, listener, 1));
        }
    }

    /**
     * Writes the scheme id and then the value, each followed by a zero byte, then duration and id
     * as 8-byte big-endian longs, then the raw message data. A null value is written as an empty
     * string; for example, scheme "a" with a null value starts 61 00 00. writeBytes keeps only the
     * low byte of each char.
     */
    public byte[] serialize(emsg.EventMessage entry) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream dos = (DataOutputStream) this.secondary;
            dos.writeBytes(entry.schemeIdUri);
            dos.writeByte(0);
            dos.writeBytes(entry.value == null ? "" : entry.value);
            dos.writeByte(0);
            dos.writeLong(entry.durationMs);
            dos.writeLong(entry.id);
            dos.write(entry.messageData);
            dos.flush();
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e) {
            // IOException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public HashMap getAllDocuments(Iterable keys) {
        HashMap result = new HashMap();
        for (Object iterator : (Iterable) keys) {
            model.DocumentId key = (model.DocumentId) iterator;
            result.put(key, getDocument(key));
        }
        return result;
    }

    @Override
    public void removeAll(ArrayList keys) {
        util.Assert.hardAssert(this.secondary != null, "setIndexManager() not called");
        collection.ImmutableSortedMap groups = model.DocumentCollections.EMPTY_DOCUMENT_MAP;
        for (Object iterator : keys) {
            model.DocumentId key = (model.DocumentId) iterator;
            this.primary = ((collection.ImmutableSortedMap) this.primary).remove(key);
            groups = groups.insert(key, model.MutableDocument.newNoDocument(key, model.SnapshotVersion.NONE));
        }
        ((local.IndexManager) this.secondary).updateIndexEntries(groups);
    }

    @Override
    public Map getAll(String str, model.IndexOffset offset, int i) {
        // Always throws, whatever the arguments.
        throw new UnsupportedOperationException("getAll(String, IndexOffset, int) is not supported.");
    }

    /**
     * Walks children from firstPosition toward lastPosition, excluding lastPosition, stepping by
     * one in whichever direction reaches it, and tests each child's start and end against the
     * padded parent range. A child matching the lastStackIndex flags is returned at once;
     * otherwise the last child matching firstStackIndex is kept. A zero flag value skips that
     * test.
     */
    public View findViewToFocus(int firstPosition, int lastPosition, int lastStackIndex, int firstStackIndex) {
        BoundsCallback control = (BoundsCallback) this.primary;
        int prev;
        switch (control.orientation) {
            case 0:
                prev = ((RecyclerView.LayoutManager) control.layoutManager).getPaddingLeft();
                break;
            default:
                prev = ((RecyclerView.LayoutManager) control.layoutManager).getPaddingTop();
                break;
        }
        BoundsCallback ctrl2 = (BoundsCallback) this.primary;
        int low;
        int high;
        switch (ctrl2.orientation) {
            case 0: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) ctrl2.layoutManager;
                high = layout.getWidth();
                low = layout.getPaddingRight();
                break;
            }
            default: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) ctrl2.layoutManager;
                high = layout.getHeight();
                low = layout.getPaddingBottom();
                break;
            }
        }
        // The parent end is the size minus the end padding; for example, width 1080 with right
        // padding 16 gives 1064.
        int targetRange = high - low;
        // When firstPosition equals lastPosition the loop never runs and null is returned.
        int direction = (lastPosition > firstPosition)? 1 : -1;
        View bestView = null;
        int i = firstPosition;
        while (i != lastPosition) {
            BoundsCallback c2 = (BoundsCallback) this.primary;
            View view;
            switch (c2.orientation) {
                case 0:
                    view = ((RecyclerView.LayoutManager) c2.layoutManager).getChildAt(i);
                    break;
                default:
                    view = ((RecyclerView.LayoutManager) c2.layoutManager).getChildAt(i);
                    break;
            }
            BoundsCallback c3 = (BoundsCallback) this.primary;
            int start = c3.getChildStart(view);
            int end = ((BoundsCallback) this.primary).getChildEnd(view);
            // The BoundFlags in secondary is overwritten for each child and is shared with
            // isViewInBounds.
            BoundFlags box = (BoundFlags) this.secondary;
            box.parentStart = prev;
            box.parentEnd = targetRange;
            box.childStart = start;
            box.childEnd = end;
            if (lastStackIndex != 0) {
                box.flags = lastStackIndex;
                if (box.boundsMatch()) {
                    return view;
                }
            }
            if (firstStackIndex != 0) {
                box.flags = firstStackIndex;
                if (box.boundsMatch()) {
                    bestView = view;
                }
            }
            i += direction;
        }
        return bestView;
    }

    @Override
    public model.MutableDocument getDocument(model.DocumentId key) {
        // A key missing from the map yields a new invalid document rather than null; found entries
        // are returned through mutableCopy().
        model.Document existing = (model.Document) ((collection.ImmutableSortedMap) this.primary).get(key);
        return (existing != null)? ((model.MutableDocument) existing).mutableCopy() : model.MutableDocument.newInvalidDocument(key);
    }

    @Override
    public void setIndexManager(local.IndexManager manager) {
        // Must be called before add or removeAll, which assert that secondary is set.
        this.secondary = manager;
    }

    /**
     * Returns null both when no row matches and when the stored long_value is NULL. The cursor and
     * query are released in finally even if reading throws.
     */
    public Long getLongPreference(String str) {
        RoomQuery query = RoomQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, str);
        ((RoomDatabase) this.primary).assertNotMainThread();
        Cursor cursor = DbUtil.query((RoomDatabase) this.primary, query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0)? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Task then(Object allowUpload) {
        Task result;
        if (!((Boolean) allowUpload).booleanValue()) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            CrashlyticsController controller = (CrashlyticsController) this.secondary;
            ReportFileFilter filter = CrashlyticsController.REPORT_FILE_FILTER;
            File[] reportsDirectory = controller.fileStore.filesDir.listFiles(filter);
            // Results of file.delete are not checked, so files that cannot be deleted are left in
            // place silently.
            for (File file : (List<File>) FileStore.safeList(reportsDirectory)) {
                file.delete();
            }
            FileStore store = ((ReportPersistence) ((CrashlyticsController) this.secondary).reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteFiles(FileStore.safeList(((File) store.sessionsDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.safeList(((File) store.reportsDir).listFiles()));
            ReportPersistence.deleteFiles(FileStore.safeList(((File) store.priorityReportsDir).listFiles()));
            ((CrashlyticsController) this.secondary).unsentReportsHandled.trySetResult(null);
            result = Tasks.forResult(null);
        }
        else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
            }
            DataCollectionArbiter dataCollectionToken = ((CrashlyticsController) this.secondary).dataCollectionArbiter;
            if (!((Boolean) allowUpload).booleanValue()) {
                dataCollectionToken.getClass();
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            dataCollectionToken.approvalSource.trySetResult(null);
            result = ((Task) this.primary).onSuccessTask(((CrashlyticsController) this.secondary).workers.executor, new SwitchContinuation(this, 10));
        }
        return result;
    }

    /**
     * Accepts only characters 32 to 126 in the name and value, and rejects an empty name or a null
     * value. It removes existing headers with the same name, ignoring case, then appends the new
     * pair with the value trimmed.
     */
    public void addHeader(String key, String value) {
        HeaderListBuilder builder = (HeaderListBuilder) this.secondary;
        builder.getClass();
        if (key.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = key.length();
        int i = 0;
        while (i < length) {
            char c = key.charAt(i);
            if ((c <= 31) || (c >= 127)) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), i, key));
            }
            i++;
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int j = 0; j < valueLength; j++) {
            char c2 = value.charAt(j);
            if ((c2 <= 31) || (c2 >= 127)) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(c2), j, value));
            }
        }
        // namesAndValues alternates name and value, so k steps by 2 over names. Removing at k
        // twice drops one pair, and k -= 2 cancels the step so the pair shifted into k is checked
        // next. For example, [A,1,a,2] with key "A" ends empty.
        int k = 0;
        while (k < builder.namesAndValues.size()) {
            if (key.equalsIgnoreCase((String) builder.namesAndValues.get(k))) {
                builder.namesAndValues.remove(k);
                builder.namesAndValues.remove(k);
                k -= 2;
            }
            k += 2;
        }
        builder.namesAndValues.add(key);
        builder.namesAndValues.add(value.trim());
    }

    @Override
    public upstream.Parser createPlaylistParser(playlist.MultivariantPlaylist multivariantPlaylist, playlist.MediaPlaylist previousMediaPlaylist) {
        // Same wrapping as the no-argument overload, with the delegate given both playlists.
        return new SwitchedPair(4, ((playlist.PlaylistParserFactory) this.primary).createPlaylistParser(multivariantPlaylist, previousMediaPlaylist), (List) this.secondary);
    }

    /**
     * setTransactionSuccessful is reached only if insert does not throw, so endTransaction in
     * finally commits on success and rolls back otherwise.
     */
    public void insertRecord(PreferenceRecord r) {
        ((RoomDatabase) this.primary).assertNotMainThread();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((InsertAdapter) this.secondary).insert(r);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Uses the same padded parent range as findViewToFocus but tests a single view against one
     * fixed flag value.
     */
    public boolean isViewInBounds(View target) {
        BoundFlags box = (BoundFlags) this.secondary;
        BoundsCallback control = (BoundsCallback) this.primary;
        int prev;
        switch (control.orientation) {
            case 0:
                prev = ((RecyclerView.LayoutManager) control.layoutManager).getPaddingLeft();
                break;
            default:
                prev = ((RecyclerView.LayoutManager) control.layoutManager).getPaddingTop();
                break;
        }
        BoundsCallback ctrl2 = (BoundsCallback) this.primary;
        int low;
        int high;
        switch (ctrl2.orientation) {
            case 0: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) ctrl2.layoutManager;
                high = layout.getWidth();
                low = layout.getPaddingRight();
                break;
            }
            default: {
                RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) ctrl2.layoutManager;
                high = layout.getHeight();
                low = layout.getPaddingBottom();
                break;
            }
        }
        int targetRange = high - low;
        int start = ((BoundsCallback) this.primary).getChildStart(target);
        int end = ((BoundsCallback) this.primary).getChildEnd(target);
        box.parentStart = prev;
        box.parentEnd = targetRange;
        box.childStart = start;
        box.childEnd = end;
        box.flags = 24579;
        return box.boundsMatch();
    }

    @Override
    public HashMap getAllMatching(QuerySnapshot query, model.IndexOffset offset, Set set, overlay.QueryContext queryContext) {
        HashMap result = new HashMap();
        model.DocumentKey key = (model.DocumentKey) query.path.append("");
        model.DocumentId startKey = new model.DocumentId(key);
        Iterator iterator = ((collection.ImmutableSortedMap) this.primary).iteratorFrom(startKey);
        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            model.Document slot = (model.Document) entry.getValue();
            model.DocumentId entryKey = (model.DocumentId) entry.getKey();
            // This breaks rather than skips, which relies on iteration order keeping all keys
            // under the path together.
            if (!query.path.isPrefixOf(entryKey.path)) {
                break;
            }
            // Skips documents nested more than one segment below the path and those at or before
            // offset.
            if (entryKey.path.segments.size() > query.path.segments.size() + 1 || model.IndexOffset.fromDocument(slot).compareTo(offset) <= 0) {
                continue;
            }
            model.MutableDocument document = (model.MutableDocument) slot;
            if (set.contains(document.key) || query.matches(slot)) {
                result.put(document.key, document.mutableCopy());
            }
        }
        return result;
    }

    /**
     * Always posts the state to the LiveData, which delivers it asynchronously. A success also
     * completes the future with the state and a failure fails it with its cause; any other state
     * leaves the future pending.
     */
    public void markState(state.OperationState state) {
        ((MutableLiveData) this.primary).postValue(state);
        if (!(state instanceof SuccessState)) {
            if (state instanceof FailureState) {
                ((concurrent.SettableFuture) this.secondary).setException(((FailureState) state).cause);
            }
        }
        else {
            ((concurrent.SettableFuture) this.secondary).set((SuccessState) state);
        }
    }

    public PackedHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Takes the slots in reverse order; the int only selects this overload.
    public PackedHolder(Object secondary, Object primary, int variant) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * HashMap copies the registry's maps, so later registrations here do not change the source
     * registry.
     */
    public PackedHolder(PrimitiveRegistry source) {
        this.primary = new HashMap(source.constructors);
        this.secondary = new HashMap(source.wrappers);
    }

    /**
     * Pairs the callback with a fresh BoundFlags, which findViewToFocus and isViewInBounds fill
     * for each test.
     */
    public PackedHolder(BoundsCallback callback) {
        this.primary = callback;
        this.secondary = new BoundFlags();
    }

    public PackedHolder() {
    }
}
