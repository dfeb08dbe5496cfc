/*
 * Runs one of many deferred actions from a single Runnable: run switches on taskId and casts the
 * three stored slots to the receiver and arguments that branch expects. Cases 0 to 4 read a named
 * query, load a bundle into a local store, allocate a listen target, and chain or complete
 * task-completion sources. Cases 5 to 27 forward the slots to one call each, and case 28 checks a
 * connection against fingerprints and posts a reply on a handler. Any other id synthesizes a key
 * event. A slot of the wrong class for the chosen id throws ClassCastException inside run, not
 * when the object is built.
 */
package app.dispatch

import bundle.BundleConverter
import bundle.BundleMetadata
import bundle.BundleReader
import bundle.NamedQuery
import channel.MethodCall
import channel.MethodResult
import config.PropertyEntry
import events.KeyEventData
import firestore.BundleProgress
import firestore.BundleSink
import firestore.ErrorCode
import firestore.LoadException
import functions.QueryLookup
import holders.TargetHolder
import input.KeyEventHandler
import local.ListenTarget
import local.LocalStore
import local.QueryPurpose
import logging.Logger
import messaging.IntentHandler
import pinning.ErrorReply
import pinning.ExceptionReply
import pinning.MethodCallHandler
import v4.SuccessReply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.applovin.impl.sdk.nativeAd.f_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.a5_2
import com.ironsource.an
import com.ironsource.cl
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mj
import com.ironsource.n4_2
import com.ironsource.pj
import com.ironsource.qg
import com.ironsource.ql
import com.ironsource.t6_2
import com.ironsource.u5_2
import com.ironsource.z6_2
import com.ironsource.zk
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.n_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.LogEntry

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executor

// Deferred call whose work is chosen by taskId; the three slots hold its receiver and arguments.
class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val taskId: Int
) : Runnable {

    // Same slots, with the string argument given before the other one.
    constructor(target: Any?, extra: Any?, argument: String?, taskId: Int) : this(target, argument, extra, taskId)

    // Reads the bundle's leading metadata element if the reader has not done so yet.
    private fun readMetadata(reader: BundleReader): BundleMetadata {
        // The metadata is cached on the reader, so null here means the first element has not been
        // consumed yet.
        var metadata = reader.metadata
        if (metadata == null) {
            val element = reader.readNextElement()
            // A null element at end of stream also fails this check. The NullPointerException
            // thrown after abort is caught by branch 1's catch and turned into a LoadException.
            if (element !is BundleMetadata) {
                reader.abort("Expected first element in bundle to be a metadata object")
                throw NullPointerException()
            }
            metadata = element
            reader.metadata = element
            // Resetting the counter keeps the metadata element's bytes out of the per-element
            // deltas that branch 1 computes from bytesRead.
            reader.bytesRead = 0L
        }
        return metadata
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Only ids 0 to 28 have their own branch. Every other value, including negatives, falls
        // through to the key-event branch.
        when (taskId) {
            0 -> {
                val client = target as FirestoreClient
                val queryName = argument as String?
                val source = extra as TaskCompletionSource<Query?>
                val localStore = client.localStore
                val lookup = QueryLookup(21, localStore, queryName)
                // The lookup runs through the persistence layer as a named transaction. A null
                // result is passed on as a null Query rather than as an error.
                val namedQuery = localStore.persistence.runTransactionWithResult("Get named query", lookup) as NamedQuery?
                if (namedQuery != null) {
                    val bundledQuery = namedQuery.bundledQuery
                    val queryTarget = bundledQuery.target
                    // The Query is rebuilt from the bundled target's fields, except the limit
                    // type, which is taken from the bundled query itself.
                    source.setResult(
                        Query(
                            queryTarget.path,
                            queryTarget.collectionGroup,
                            queryTarget.filters,
                            queryTarget.orderBy,
                            queryTarget.limit,
                            bundledQuery.limitType,
                            queryTarget.startAt,
                            queryTarget.endAt
                        )
                    )
                } else {
                    source.setResult(null)
                }
            }
            1 -> {
                val client = target as FirestoreClient
                val reader = argument as BundleReader
                val task = extra as BundleSink
                val syncEngine = client.syncEngine
                val localStore = syncEngine.localStore
                try {
                    val metadata = readMetadata(reader)
                    // When this is true, no element after the metadata is read. The sink completes
                    // at once with loaded counts equal to the totals, for example
                    // BundleProgress(10, 10, 2048, 2048, null, 3) for 10 documents and 2048 bytes.
                    if (localStore.hasNewerBundle(metadata)) {
                        task.setResult(
                            BundleProgress(
                                metadata.totalDocuments, metadata.totalDocuments,
                                metadata.totalBytes, metadata.totalBytes, null, 3
                            )
                        )
                    } else {
                        // An initial progress report with zero documents and zero bytes goes out
                        // before any element is read.
                        task.updateProgress(BundleProgress(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, 2))
                        val converter = BundleConverter(localStore, metadata)
                        var lastBytesRead = 0L
                        while (true) {
                            readMetadata(reader)
                            // A null element ends the loop. This is the only normal exit.
                            val element = reader.readNextElement() ?: break
                            val bytesRead = reader.bytesRead
                            // The converter gets the bytes consumed by this element alone. For
                            // example, if bytesRead goes 120 then 300, the deltas are 120 then
                            // 180.
                            val progress = converter.addElement(element, bytesRead - lastBytesRead)
                            // The converter may return null, and only non-null progress is
                            // forwarded to the sink.
                            if (progress != null) {
                                task.updateProgress(progress)
                            }
                            lastBytesRead = bytesRead
                        }
                        // Changes are applied and emitted only after every element has been read,
                        // so an exception partway through skips both this step and the save below.
                        syncEngine.emitChanges(converter.applyChanges(), null)
                        // The bundle metadata is saved in its own transaction after the documents'
                        // changes are applied.
                        localStore.persistence.runTransaction("Save bundle", f_2(21, localStore, metadata))
                        task.setResult(
                            BundleProgress(
                                metadata.totalDocuments, metadata.totalDocuments,
                                metadata.totalBytes, metadata.totalBytes, null, 3
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any Exception reaches this point, including the NullPointerException from
                    // readMetadata. The sink always receives INVALID_ARGUMENT, whatever the cause
                    // was.
                    Logger.log(2, "Firestore", "Loading bundle failed : %s", e)
                    task.setException(LoadException("Bundle failed to load", ErrorCode.INVALID_ARGUMENT, e))
                } finally {
                    // The input is closed on every path. A failure to close is only logged, so it
                    // cannot replace the sink's result or exception.
                    try {
                        reader.input.close()
                    } catch (e: IOException) {
                        Logger.log(2, "SyncEngine", "Exception while closing bundle", e)
                    }
                }
            }
            2 -> {
                val localStore = target as LocalStore
                val holder = argument as TargetHolder
                val queryTarget = extra as Target?
                val generator = localStore.targetIdGenerator
                // Ids advance by 2, so one generator only hands out values of a single parity. For
                // example, nextId 4 gives this target 4 and leaves the generator at 6.
                val targetId = generator.nextId
                generator.nextId = targetId + 2
                // The id is written into the holder so the caller can read it once this runnable
                // finishes.
                holder.targetId = targetId
                // The new target is stamped with the reference delegate's current sequence number.
                val sequenceNumber = localStore.persistence.referenceDelegate.currentSequenceNumber
                val targetData = ListenTarget(queryTarget, targetId, sequenceNumber, QueryPurpose.LISTEN)
                holder.targetData = targetData
                localStore.targetCache.addTargetData(targetData)
            }
            3 -> {
                val callable = target as Callable<Task<Any?>>
                val executor = argument as Executor?
                val source = extra as TaskCompletionSource<Any?>
                try {
                    // The callable's task continues on the given executor, and its outcome goes to
                    // ResultForwarder together with the source. A null executor is passed through
                    // unchanged.
                    callable.call().continueWith(executor, ResultForwarder(source))
                } catch (e: Exception) {
                    source.setException(e)
                } catch (e: Throwable) {
                    source.setException(IllegalStateException("Unhandled throwable in callTask.", e))
                }
            }
            4 -> {
                val handler = target as IntentHandler
                val intent = argument as Intent?
                val source = extra as TaskCompletionSource<Any?>
                try {
                    handler.handleIntent(intent)
                } finally {
                    // The source is completed with null even when handleIntent throws, and that
                    // exception still propagates out of run afterwards.
                    source.setResult(null)
                }
            }
            5 -> {
                val consumer = target as BiConsumer<String?, PropertyEntry?>
                // The string key and the property entry are passed in the order the consumer
                // declares them.
                consumer.accept(argument as String?, extra as PropertyEntry?)
            }
            // Cases 6 to 27 each pass the slots to a single static call with no work of their own.
            // Cases 8, 18, 19 and 26 pass extra before argument to match the callee's parameter
            // order.
            6 -> a5_2.b(target as a5_2?, argument as ImpressionDataListener?, extra as ImpressionData?)
            7 -> an.P(target as an?, argument as AdapterNativeAdData?, extra as AdapterNativeAdViewBinder?)
            8 -> cl.y(target as cl?, extra as Activity?, argument as String?)
            9 -> n4_2.c.b(target as n4_2?, argument as String?, extra as n4_2.d_2?)
            // Here the target slot holds the init request rather than a receiver object, and case
            // 21 likewise puts a reason value in that slot.
            10 -> pj.d(target as InitRequest?, argument as Context?, extra as InitListener?)
            11 -> ql.d(target as Context?, argument as LevelPlayInitRequest?, extra as LevelPlayInitListener?)
            12 -> t6_2.a.h(target as t6_2?, argument as View?, extra as View?)
            13 -> u5_2.J(target as u5_2?, argument as View?, extra as FrameLayout.LayoutParams?)
            14 -> z6_2.b(target as z6_2?, argument as mj?, extra as qg?)
            15 -> zk.p(target as zk?, argument as LevelPlayAdInfo?, extra as LevelPlayAdError?)
            16 -> PermissionsActivity.a(target as PermissionsActivity?, argument as Array<String>?, extra as IntArray?)
            17 -> n_2.a(target as n_2?, argument as Runnable?, extra as n_2?)
            18 -> LoadOperationState.b(target as LoadOperationState?, extra as UnityAds.UnityAdsLoadError?, argument as String?)
            19 -> SdkProperties.a(
                target as IUnityAdsInitializationListener?,
                extra as UnityAds.UnityAdsInitializationError?,
                argument as String?
            )
            20 -> WebView.a(target as WebView?, argument as String?, extra as ValueCallback<String>?)
            21 -> AnalyticsClient.c(target as Sdk.SDKError.Reason?, argument as String?, extra as LogEntry?)
            22 -> AssetDownloader.a(target as AssetDownloader?, argument as DownloadRequest?, extra as AssetDownloadListener?)
            23 -> `BaseAdLoader$assetDownloadListener$1`.b(
                target as BaseAdLoader?,
                argument as DownloadRequest?,
                extra as AssetDownloadListener.DownloadError?
            )
            24 -> `DefaultAdLoader$fetchAdMetadata$1`.b(target as DefaultAdLoader?, argument as Placement?, extra as Response<*>?)
            25 -> TpatSender.b(target as TpatSender?, argument as String?, extra as String?)
            26 -> VungleWebClient.d(target as VungleWebClient?, extra as android.webkit.WebView?, argument as String?)
            27 -> VungleWebClient.c(target as VungleWebClient?, argument as Handler?, extra as android.webkit.WebView?)
            28 -> {
                val handler = target as MethodCallHandler
                val call = argument as MethodCall
                val result = extra as MethodResult?
                val mainHandler = handler.mainHandler
                // All five keys must be present with exactly these types. These casts run outside
                // the try, so a missing or mistyped value throws out of run and no reply is
                // posted.
                val arguments = call.arguments as HashMap<String, Any>
                val url = arguments["url"] as String
                val fingerprints = arguments["fingerprints"] as List<String>
                val headers = arguments["headers"] as Map<String, String>
                val timeout = arguments["timeout"] as Int
                val type = arguments["type"] as String
                try {
                    // The true and false outcomes both post a SuccessReply, and the two replies
                    // differ only in their first argument.
                    if (MethodCallHandler.checkConnection(url, fingerprints, headers, timeout, type)) {
                        // If mainHandler is null, the safe-call skips the post, and the result is
                        // never answered on any path.
                        mainHandler?.post(SuccessReply(1, result))
                    } else {
                        mainHandler?.post(SuccessReply(2, result))
                    }
                } catch (e: UnknownHostException) {
                    mainHandler?.post(ErrorReply(0, result, e))
                } catch (e: SocketTimeoutException) {
                    mainHandler?.post(ErrorReply(1, result, e))
                } catch (e: IOException) {
                    mainHandler?.post(ErrorReply(2, result, e))
                } catch (e: Exception) {
                    // Any other Exception gets an ExceptionReply, but errors that are not
                    // Exceptions still escape run.
                    mainHandler?.post(ExceptionReply(result, e, 1))
                }
            }
            else -> {
                val keyHandler = target as KeyEventHandler
                val keyData = argument as KeyEventData
                val event = extra as KeyEvent
                // Only the physical and logical keys from the stored data and the event's time are
                // used, so nothing else in the KeyEvent affects the synthesized event.
                keyHandler.synthesizeEvent(false, keyData.physicalKey, keyData.logicalKey, event.eventTime)
            }
        }
    }
}
