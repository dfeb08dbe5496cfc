/*
 * Runs one deferred job chosen by kind, using four untyped arguments captured at construction;
 * each branch casts them to the types it needs, so callers must fill the slots that branch reads.
 * Most kinds only forward the four values to a static method. The longer branches schedule a
 * transport event on a named backend, write session metadata, send a Firestore aggregation query
 * as a server-streaming RPC, initialize an app from plugin options, turn an aggregate result into
 * plugin response items, and run a named query. Kinds 21, 22 and the default block on Tasks.await,
 * so they must not run on the main thread.
 */
package media.playback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mr;
import com.ironsource.nr;
import com.ironsource.tr;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import app.AppInstance;
import app.AppOptions;
import backend.EventBackend;
import backendimpl.DefaultBackend;
import channel.ReplyResult;
import codec.Converters;
import common.MethodBuilder;
import continuations.QueryLookup;
import core.CoreQuery;
import core.DataClient;
import core.QueryTarget;
import core.TaskForwarder;
import coreplugin.CorePlugin;
import coreplugin.InitializeResult;
import coreplugin.OptionsMessage;
import coretasks.AppInitTask;
import firestoreapi.AggregateField;
import firestoreapi.AggregateRequest;
import firestoreapi.AggregateResult;
import firestoreapi.AverageField;
import firestoreapi.CountField;
import firestoreapi.ErrorCode;
import firestoreapi.FieldPathName;
import firestoreapi.LoadException;
import firestoreapi.NamedQueryRequest;
import firestoreapi.QueryHandle;
import firestoreapi.QueryResult;
import firestoreapi.SumField;
import firestoreplugin.AggregateRequestItem;
import firestoreplugin.AggregateResponseItem;
import firestoreplugin.AggregateSourceOption;
import firestoreplugin.AggregateType;
import firestoreplugin.AppDescriptor;
import firestoreplugin.FirestorePlugin;
import firestoreplugin.PluginResult;
import firestoreplugin.QueryOptions;
import initialization.InitListener;
import loading.QueryLoadContinuation;
import metadata.SessionMetadata;
import persistence.EventStore;
import proto.Aggregation;
import proto.AggregationBuilder;
import proto.AggregationQuery;
import proto.AggregationQueryBuilder;
import proto.AggregationRequest;
import proto.AggregationRequestBuilder;
import proto.AggregationResponse;
import proto.AvgAggregation;
import proto.AvgBuilder;
import proto.CountAggregation;
import proto.FieldReference;
import proto.FieldReferenceBuilder;
import proto.GrpcMethods;
import proto.QueryTargetMessage;
import proto.SumAggregation;
import proto.SumBuilder;
import protolite.ProtoMarshaller;
import remote.CallCompleteListener;
import remote.DatastoreClient;
import remote.GrpcChannel;
import remote.ProtoSerializer;
import remote.RemoteGateway;
import rpc.RpcMethod;
import rpc.RpcMethodType;
import scheduling.EventScheduler;
import transportapi.ScheduleCallback;
import transportdata.EventDestination;
import transportdata.TransportEvent;

import org.json.JSONObject;

/**
 * Nothing is checked at construction; a kind paired with arguments of the wrong types fails only
 * when run() casts them, with a ClassCastException.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Values 0 to 22 each have a branch; any other value, negatives included, takes the default
     * named-query branch.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind is the last parameter, after the four arguments.
     */
    public TaskDispatcher(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 0 takes the window index from the EventManager in arg0 and passes the position
            // in arg2 and the PlaybackInfo in arg3 to the QueryState in arg1.
            case 0:
                ((QueryState)arg1).onPlaybackInfo(((EventManager)arg0).windowIndex, (AdPlaybackPosition)arg2, (PlaybackInfo)arg3);
                break;
            // Kinds 1 to 9 only cast and forward; argument slots do not always follow parameter
            // order.
            case 1:
                b1_2.c((b1_2)arg0,(com.applovin.impl.adview.a_2)arg1,(Activity)arg2,(String)arg3);
                break;
            case 2:
                com.applovin.impl.f_2.a((com.applovin.impl.f_2)arg0,(com.applovin.impl.f_2.b_2)arg1,(String)arg2,(String)arg3);
                break;
            // Kind 3 passes arg2 and arg3 before arg1, which holds the ViewGroup.
            case 3:
                h2_2.c((h2_2)arg0,(Context)arg2,(AppLovinFullscreenAdViewObserver)arg3,(ViewGroup)arg1);
                break;
            case 4:
                l2_2.r((AppLovinAdViewEventListener)arg0,(AppLovinAd)arg1,(AppLovinAdView)arg2,(AppLovinAdViewDisplayErrorCode)arg3);
                break;
            case 5:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl)arg0,(Activity)arg1,(Context)arg2,(com.applovin.impl.mediation.d_2.b_2)arg3);
                break;
            case 6:
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl)arg0,(String)arg1,(String)arg2,(Activity)arg3);
                break;
            case 7:
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2)arg0,(File)arg1,(com.applovin.impl.sdk.c_2.c_3)arg2,(com.applovin.impl.sdk.c_2.a_2)arg3);
                break;
            case 8:
                ImageViewUtils.d((com.applovin.impl.sdk.j_2)arg0,(String)arg1,(ImageView)arg2,(Uri)arg3);
                break;
            case 9:
                z1_2.a((z1_2)arg0,(String)arg1,(y1_2)arg2,(JSONObject)arg3);
                break;
            // Kind 10 hands an event to the backend registered under the destination's backend
            // name and reports the outcome once through the callback: null on success, otherwise
            // the error.
            case 10: {
                EventScheduler scheduler = (EventScheduler)arg0;
                EventDestination destination = (EventDestination)arg1;
                ScheduleCallback callback = (ScheduleCallback)arg2;
                TransportEvent event = (TransportEvent)arg3;
                // This sits outside the try, so a null scheduler throws here instead of reaching
                // the callback.
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    EventBackend backend = scheduler.backendRegistry.get(destination.backendName);
                    // An unregistered name is logged and reported as IllegalArgumentException; the
                    // event is neither decorated nor stored.
                    if (backend == null) {
                        String message = "Transport backend '" + destination.backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend must be a DefaultBackend; the decorated event, not the
                        // original, is what gets stored.
                        TransportEvent decorated = ((DefaultBackend)backend).decorate(event);
                        com.applovin.impl.Y_2 storeTask = new com.applovin.impl.Y_2(
                                scheduler, destination, decorated, 2);
                        ((EventStore) scheduler.guard).runCriticalSection(storeTask);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                break;
            }
            // Kind 11 writes captured session data to the store under sessionId, skipping the user
            // id when its reference is null and the keys or rollouts when they are empty.
            case 11: {
                SessionMetadata metadata = (SessionMetadata) arg0;
                String sessionId = (String) arg1;
                Map keys = (Map) arg2;
                List rollouts = (List) arg3;
                if (metadata.userIdRef.getReference() != null) {
                    metadata.store.writeUserId(sessionId, metadata.userIdRef.getReference());
                }
                if (!keys.isEmpty()) {
                    metadata.store.writeKeys(sessionId, keys, false);
                }
                if (!rollouts.isEmpty()) {
                    metadata.store.writeRollouts(sessionId, rollouts);
                }
                break;
            }
            // Kind 12 builds one RunAggregationQuery request from the query and its fields and
            // completes taskCompletionSource with the mapped result or the failure.
            case 12: {
                DataClient client = (DataClient) arg0;
                CoreQuery query = (CoreQuery) arg1;
                List<AggregateField> fields = (List<AggregateField>) arg2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg3;
                Task task;
                RemoteGateway remoteGateway = client.components.remote;
                // When offline no request is built; the task fails at once with a LoadException
                // carrying UNAVAILABLE.
                if (remoteGateway.online) {
                    DatastoreClient datastore = remoteGateway.datastore;
                    // Run the aggregation and convert the results
                    ProtoSerializer serializer = datastore.serializer;
                    QueryTarget target;
                    // The target is computed lazily and cached on the query
                    synchronized (query) {
                        if (query.target == null) {
                            query.target = query.toTarget(query.orderings);
                        }
                        target = query.target;
                    }
                    // The encoded target supplies both the structured query here and the parent
                    // set on the request below.
                    QueryTargetMessage queryTarget = serializer.encodeQueryTarget(target);
                    HashMap aliases = new HashMap();
                    AggregationQueryBuilder aggregationBuilder = AggregationQuery.newBuilder();
                    aggregationBuilder.setStructuredQuery(queryTarget.getStructuredQuery());
                    ArrayList<Aggregation> aggregations = new ArrayList<>();
                    HashSet requestedAliases = new HashSet();
                    int i = 1;
                    for (AggregateField aggregateField : fields) {
                        // Only the first field per user alias is sent; later duplicates are
                        // skipped without consuming a server alias number.
                        if (requestedAliases.contains(aggregateField.alias)) {
                            continue;
                        }
                        requestedAliases.add(aggregateField.alias);
                        // Server-side aliases are positional. With user aliases a, b, a, c, the
                        // requests are aggregate_1 for a, aggregate_2 for b and aggregate_3 for c,
                        // and aliases maps each back to its user alias.
                        String serverAlias = "aggregate_" + i++;
                        aliases.put(serverAlias, aggregateField.alias);
                        AggregationBuilder aggregation = Aggregation.newBuilder();
                        FieldReferenceBuilder fieldBuilder = FieldReference.newBuilder();
                        // The field reference is built for every field but only sum and average
                        // use it; count ignores it.
                        fieldBuilder.setFieldPath(aggregateField.getFieldPath());
                        FieldReference fieldReference = fieldBuilder.build();
                        if (aggregateField instanceof CountField) {
                            aggregation.setCount(CountAggregation.getDefaultInstance());
                        } else if (aggregateField instanceof SumField) {
                            SumBuilder sumBuilder = SumAggregation.newBuilder();
                            sumBuilder.setField(fieldReference);
                            aggregation.setSum(sumBuilder.build());
                        } else if (aggregateField instanceof AverageField) {
                            AvgBuilder avgBuilder = AvgAggregation.newBuilder();
                            avgBuilder.setField(fieldReference);
                            aggregation.setAvg(avgBuilder.build());
                        } else {
                            // Any other field type aborts the whole request; this branch has no
                            // catch, so the exception leaves run().
                            throw new RuntimeException("Unsupported aggregation");
                        }
                        aggregation.setAlias(serverAlias);
                        aggregations.add(aggregation.build());
                    }
                    // Aggregations are added in the order their aliases first appeared.
                    aggregationBuilder.addAllAggregations(aggregations);
                    // Wrap the aggregation query in a request and execute it.
                    AggregationRequestBuilder requestBuilder = AggregationRequest.newBuilder();
                    requestBuilder.setParent(queryTarget.getParent());
                    requestBuilder.setStructuredAggregationQuery(aggregationBuilder.build());
                    GrpcChannel channel = datastore.channel;
                    RpcMethod method = GrpcMethods.runAggregationQueryMethod;

                    // Double-checked creation: the method descriptor is built once and cached in a
                    // static, and the second read under the class lock stops two threads from both
                    // building it.
                    if (method == null) {
                        synchronized (GrpcMethods.class) {
                            method = GrpcMethods.runAggregationQueryMethod;
                            if (method == null) {
                                MethodBuilder methodBuilder = RpcMethod.newBuilder();
                                // Declared server-streaming with sampling on; each marshaller
                                // takes the default request or response instance as its prototype.
                                methodBuilder.type = RpcMethodType.SERVER_STREAMING;
                                methodBuilder.fullMethodName = RpcMethod.fullMethodName("google.firestore.v1.Firestore", "RunAggregationQuery");
                                methodBuilder.sampled = true;
                                methodBuilder.requestMarshaller = new ProtoMarshaller(AggregationRequest.getDefaultInstance());
                                methodBuilder.responseMarshaller = new ProtoMarshaller(AggregationResponse.getDefaultInstance());
                                method = methodBuilder.build();
                                GrpcMethods.runAggregationQueryMethod = method;
                            }
                        }
                    }
                    AggregationRequest request = requestBuilder.build();
                    TaskCompletionSource callSource = new TaskCompletionSource();
                    // The call completes on the async queue's executor. Its result is then mapped
                    // on the worker queue, with aliases passed along.
                    channel.callProvider.getCall(method).addOnCompleteListener(channel.asyncQueue.executor,
                            new CallCompleteListener(
                                    channel,
                                    callSource,
                                    request,
                                    2));
                    // continueWith runs the QueryLookup on the worker queue whether callSource
                    // succeeds or fails.
                    task = callSource.getTask()
                            .continueWith(datastore.workerQueue.executor,
                                    new QueryLookup(
                                            23,
                                            datastore,
                                            aliases));
                } else {
                    task = Tasks.forException(
                            new LoadException(
                                    "Failed to get result from server.",
                                    ErrorCode.UNAVAILABLE));
                }
                // Both listeners wrap the same source, so whichever of success or failure fires
                // completes the caller's task.
                task.addOnSuccessListener(new TaskForwarder(taskCompletionSource))
                        .addOnFailureListener(new TaskForwarder(taskCompletionSource));
                break;
            }
            // Kinds 13 to 15 forward the same way as kinds 1 to 9.
            case 13:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter)arg0,(JSONObject)arg1,(NativeAdSmashListener)arg2,(String)arg3);
                break;
            case 14:
                LevelPlayNativeAd.b((LevelPlayNativeAd)arg0,(AdapterNativeAdData)arg1,(AdapterNativeAdViewBinder)arg2,(AdInfo)arg3);
                break;
            // Kind 15 passes a Context from both arg0 and arg3.
            case 15:
                tr.h((Context)arg0,(mr)arg1,(nr)arg2,(Context)arg3);
                break;
            // Kind 16 reports the error not on arg0 itself but on its delegate, passing the two
            // strings and arg3 unchanged.
            case 16: {
                ReplyResult reply = (ReplyResult) arg0;
                ((ReplyResult) reply.delegate).error((String) arg1, (String) arg2, arg3);
                break;
            }
            // Kinds 17 to 20 are further plain forwards; kinds 19 and 20 call different static
            // methods of the same class.
            case 17:
                VungleInitializer.a((Context)arg0, (String)arg1, (VungleInitializer)arg2, (InitListener)arg3);
                break;
            case 18:
                BaseAdLoader$assetDownloadListener$1.a((File)arg0,(BaseAdLoader$assetDownloadListener$1)arg1,(DownloadRequest)arg2,(BaseAdLoader)arg3);
                break;
            case 19:
                MraidJsLoader$downloadJs$1$2.b((File)arg0,(File)arg1,(AdPayload)arg2,(File)arg3);
                break;
            case 20:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError)arg0,(DownloadRequest)arg1,(AdPayload)arg2,(File)arg3);
                break;
            // Kind 21 validates the options, initializes an app under appName and completes
            // taskCompletionSource with the init result, or with the first exception thrown.
            case 21: {
                CorePlugin plugin = (CorePlugin) arg0;
                OptionsMessage options = (OptionsMessage) arg1;
                String appName = (String) arg2;
                TaskCompletionSource<InitializeResult> taskCompletionSource = (TaskCompletionSource<InitializeResult>) arg3;
                plugin.getClass();
                try {
                    // checkNotEmpty throws IllegalArgumentException for a null or empty value, so
                    // a missing key or id ends here and no app is created.
                    String apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.");
                    String appId = Preconditions.checkNotEmpty(options.appId, "ApplicationId must be set.");
                    // AppOptions takes appId before apiKey, the reverse of the order of the checks
                    // above.
                    AppOptions appOptions = new AppOptions(
                            appId,
                            apiKey,
                            options.databaseUrl,
                            options.trackingId,
                            options.messagingSenderId,
                            options.storageBucket,
                            options.projectId);
                    try {
                        // Gives this thread a Looper if it has none; Looper.prepare throws when
                        // one already exists and that is ignored.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }
                    // The auth domain is recorded per app name before initialization and stays in
                    // the static map even if a later step throws.
                    if (options.authDomain != null) {
                        CorePlugin.authDomains.put(appName, options.authDomain);
                    }
                    AppInstance firebaseApp = AppInstance.initialize(plugin.context, appOptions, appName);
                    TaskCompletionSource initSource = new TaskCompletionSource();
                    // AppInitTask runs on the shared cached pool and completes initSource; this
                    // thread waits on it below.
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                            new AppInitTask(plugin, firebaseApp, initSource, 1));
                    // Tasks.await rethrows a failed init as an ExecutionException, which is caught
                    // below and set on the source.
                    taskCompletionSource.setResult(
                            (InitializeResult) Tasks.await(initSource.getTask()));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
            }
            // Kind 22 runs an aggregate query and replies with one item per recognised requested
            // type, in request order.
            case 22: {
                AggregateRequest aggregateQuery = (AggregateRequest) arg0;
                AggregateSourceOption source = (AggregateSourceOption) arg1;
                List<AggregateRequestItem> items = (List<AggregateRequestItem>) arg2;
                PluginResult result = (PluginResult) arg3;
                try {
                    // Only the first source value is accepted; any other becomes an
                    // IllegalArgumentException sent through sendError.
                    int ordinal = source.ordinal();
                    if (ordinal != 0) {
                        throw new IllegalArgumentException(
                                "Unknown AggregateSource value: " + source);
                    }
                    // One blocking fetch serves all items; each item then reads its value from the
                    // same result.
                    AggregateResult aggregateResult = (AggregateResult) Tasks.await(aggregateQuery.get());
                    ArrayList results = new ArrayList();
                    for (AggregateRequestItem item : items) {
                        int typeOrdinal = item.type.ordinal();
                        // Ordinal 0 is count, 1 sum and 2 average, as the response types set below
                        // show; any other ordinal adds no entry, so a request of count, sum and an
                        // unknown type yields two items.
                        if (typeOrdinal == 0) {
                            double count = aggregateResult.getCount();
                            AggregateResponseItem countItem = new AggregateResponseItem();
                            countItem.setType(AggregateType.COUNT);
                            countItem.field = null;
                            countItem.value = count;
                            results.add(countItem);
                        } else if (typeOrdinal == 1) {
                            // The lookup key is rebuilt from the item's dot-separated field with
                            // alias sum.
                            SumField key = new SumField(FieldPathName.fromDotSeparated(item.field), "sum");
                            Number sum = (Number) aggregateResult.getSum(key);
                            // A missing sum throws NullPointerException, which discards all items
                            // and replies through sendError; averages below may be null.
                            Objects.requireNonNull(sum);
                            AggregateResponseItem sumItem = new AggregateResponseItem();
                            sumItem.setType(AggregateType.SUM);
                            sumItem.field = item.field;
                            sumItem.value = sum.doubleValue();
                            results.add(sumItem);
                        } else if (typeOrdinal == 2) {
                            AverageField key = new AverageField(FieldPathName.fromDotSeparated(item.field), "average");
                            Number average = (Number) aggregateResult.getAverage(key);
                            Double averageDouble = average != null ? average.doubleValue() : null;
                            AggregateResponseItem averageItem = new AggregateResponseItem();
                            averageItem.setType(AggregateType.AVERAGE);
                            averageItem.field = item.field;
                            averageItem.value = averageDouble;
                            results.add(averageItem);
                        }
                    }
                    // success is called only after every item is mapped, so the reply is all or
                    // nothing.
                    result.success(results);
                } catch (Exception e) {
                    Converters.sendError(result, e);
                }
                break;
            }
            // Any other kind looks up a named query, runs it with the requested source and replies
            // with the converted snapshot.
            default: {
                AppDescriptor appDescriptor = (AppDescriptor) arg0;
                String queryName = (String) arg1;
                PluginResult result = (PluginResult) arg2;
                QueryOptions queryOptions = (QueryOptions) arg3;
                try {
                    FirebaseFirestore firestore = FirestorePlugin.getFirestore(appDescriptor);
                    NamedQueryRequest namedQuery = new NamedQueryRequest(
                            queryName,
                            0);
                    // Blocks until the named query is looked up and mapped to a QueryHandle by the
                    // continuation.
                    QueryHandle query = (QueryHandle) Tasks.await(
                            firestore.client.getNamedQuery(namedQuery)
                                    .continueWith(
                                     new QueryLoadContinuation(
                                             firestore,
                                             6)));
                    // An unknown name yields an error reply and break skips the fetch, so result
                    // still gets exactly one reply.
                    if (query == null) {
                        result.error(
                                new NullPointerException(
                                        "Named query has not been found. Please check it has been loaded properly via loadBundle()."));
                        break;
                    }
                    // The read source and the server-timestamp behavior both come from
                    // queryOptions.
                    Task task2 =
                            query.get(Converters.toSource(queryOptions.source));
                    result.success(
                            Converters.toQuerySnapshot(
                                    (QueryResult) Tasks.await(task2),
                                    Converters.toTimestampBehavior(queryOptions.serverTimestampBehavior)));
                } catch (Exception e) {
                    // Any exception, including a failed or interrupted await, is sent as an error
                    // reply.
                    Converters.sendError(result, e);
                }
            }
        }
    }

}
