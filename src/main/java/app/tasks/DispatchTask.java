/*
 * Runs one of many unrelated deferred jobs, chosen by an integer kind and fed from three untyped
 * slots. The jobs are delivering typefaces and values, running a callable and posting its result
 * back through a handler, and sending crash reports with a backoff sleep. They also cover serving
 * secure key-value storage calls, updating RPC channel state, opening a client transport
 * connection and running outlier detection over address trackers. Each run call executes one job
 * on whatever thread invokes it. Some branches block that thread (a latch wait, a future get, a
 * backoff sleep), and kind 2 posts a follow-up kind 1 task.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.ListenableFuture;

import channel.MethodCall;
import channel.MethodInvoker;

import common.ExecutionListener;
import common.SecureStore;
import common.StartToken;
import common.WorkLauncher;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.runtime.RuntimeExtras;
import app.runtime.WorkId;

import ui.QuerySnapshot;

import widget.TypefaceReceiver;

import sync.StateHolder;
import sync.StateUpdate;

import rpc.Attributes;
import rpc.AttributesBuilder;
import rpc.ConnectionState;
import rpc.Endpoint;
import rpc.Listener;
import rpc.ManagedTask;
import rpc.Picker;
import rpc.SecurityLevel;
import rpc.SerialContext;
import rpc.SslInfo;
import rpc.Status;
import rpc.StatusException;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import bytes.InputBuffer;

import transport.Authorities;
import transport.ChannelHelper;
import transport.ChannelImpl;
import transport.ListenerTask;
import transport.QueuedCallback;
import transport.StartTask;
import transport.StateManager;
import transport.TransportAttributes;

import client.ClientTransport;
import client.EmptySource;
import client.ReaderTask;
import client.SocketBinder;
import client.TlsSockets;

import frames.ErrorCode;
import frames.FrameReader;

import streams.Streams;

import org.json.JSONObject;

import outlier.AddressTracker;
import outlier.CallCounter;
import outlier.DetectionAlgorithm;
import outlier.DetectionConfig;
import outlier.OutlierDetector;

import tracking.TrackerMap;

import settings.AlgorithmSettings;

import bridge.ChannelOwner;

import function.ValueConsumer;

import reports.ReportQueue;

import crash.CrashReport;

import signals.SignalsResult;

import callbacks.SignalsCallback;

import loading.InterstitialLoadTask;
import loading.RewardedLoadTask;

import legacy.LegacyInterstitialLoadTask;
import legacy.LegacyRewardedLoadTask;

import requests.RequestFactory;

import legacyrequests.LegacyRequestFactory;

import adinfo.AdInfo;

import v4.ResultWrapper;
import v4.SecureStoragePlugin;

/**
 * Every job's data lives in the three Object fields, and each branch of run casts them to the
 * types it needs. A kind paired with the wrong objects therefore fails with ClassCastException
 * when run, not when constructed.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run and of toString: 0 to 20 name branches, and any other value falls
     * to outlier detection in the default branch.
     */
    public int kind;
    /**
     * The object acted on, such as a handler, future, channel, transport or detector; kinds 0, 1,
     * 7 and 10 to 14 never read it.
     */
    public final Object targetObj;
    /**
     * Main input of the job, such as the consumer, callable, method call, load task or detection
     * config.
     */
    public final Object arg;
    /**
     * Either a reply target (consumer, result wrapper, binder) or a value to deliver, depending on
     * kind; toString reads it as a Runnable for kind 15.
     */
    public final Object callback;

    /**
     * Stores the slots as given with no checks, so a null surfaces only when run dereferences it.
     */
    public DispatchTask(Object target, Object argument, Object callback, int kind) {
        this.kind = kind;
        this.targetObj = target;
        this.arg = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object target = this.targetObj;
        switch (this.kind) {
            case 0:
                // Only the snapshot's receiver is notified; with no receiver, the typeface held in
                // callback is dropped.
                QuerySnapshot snapshot = (QuerySnapshot) this.arg;
                TypefaceReceiver typefaceReceiver = snapshot.receiver;
                if (typefaceReceiver != null) {
                    typefaceReceiver.onTypefaceReady((Typeface) this.callback);
                }
                return;
            case 1:
                ((ValueConsumer) this.arg).accept(this.callback);
                return;
            // Runs the callable on the current thread, then posts a kind 1 task to the handler in
            // target. That task gets this task as target, the consumer as arg and the result as
            // callback, so the consumer receives the result on the handler's thread.
            case 2:
                // If the callable throws, the exception is discarded and null is still delivered
                // to the consumer.
                Object result = null;
                try {
                    result = ((Callable) this.arg).call();
                } catch (Exception e) {
                }
                ((Handler) target).post(new DispatchTask(this, (ValueConsumer) this.callback, result, 1));
                return;
            case 3:
                // get() blocks until the future completes; the true default means a failed or
                // interrupted future still reports reschedule as true to the listener.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) ((ListenableFuture) target).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((ExecutionListener) this.arg).onExecuted((WorkId) this.callback, reschedule);
                return;
            // Starts the work named by the token through the launcher's dispatcher, with the
            // runtime extras taken from target.
            case 4:
                ((WorkLauncher) this.arg).dispatcher.startWork((StartToken) this.callback, (RuntimeExtras) target);
                return;
            // Sends first, resets the counter, then sleeps the computed delay on this thread, so
            // the thread running this task is held until the delay ends.
            case 5:
                ReportQueue reportQueue = (ReportQueue) target;
                CrashReport report = (CrashReport) this.arg;
                reportQueue.send(report, (TaskCompletionSource) this.callback);
                reportQueue.stats.counter.set(0);
                // The base spacing is one minute divided by ratePerMinute, scaled by base raised
                // to attempts and capped at 3,600,000 ms. With ratePerMinute 60, base 2 and 3
                // attempts this gives 1000 ms × 8 = 8000 ms, logged as "8.00 s".
                double minuteShare = 60000.0d / reportQueue.ratePerMinute;
                double attempts = reportQueue.attempts();
                double delay = Math.min(3600000.0d, Math.pow(reportQueue.base, attempts) * minuteShare);
                // Locale.US fixes the decimal point in the logged seconds whatever the device
                // locale.
                String message = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0d) + " s for report: " + report.id;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                // An interrupt ends the sleep early and is not re-raised; the task simply returns.
                try {
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                return;
            case 6:
                handleMethodCall();
                return;
            // Replies success on the wrapper in arg, with callback as the value.
            case 7:
                ((ResultWrapper) this.arg).success(this.callback);
                return;
            case 8:
                MethodInvoker invoker = ((ChannelOwner) target).channel;
                String methodName = (String) this.arg;
                HashMap arguments = (HashMap) this.callback;
                invoker.invokeMethod(methodName, arguments, null);
                return;
            case 9:
                // The update runs under the shared StateHolder lock; the success reply is sent
                // only after the lock is released.
                synchronized (StateHolder.LOCK) {
                    StateHolder.update((StateHolder) target, (StateUpdate) this.arg);
                }
                ((ResultWrapper) this.callback).success(null);
                return;
            case 10:
                SignalsCallback signalsCallback = (SignalsCallback) this.arg;
                SignalsResult signalsResult = (SignalsResult) this.callback;
                HashMap collected = signalsResult.signals;
                // A non-empty signal map is sent as a JSON string. An empty map with no error
                // reports success with an empty string, and only an empty map with an error
                // reports failure.
                if (collected.size() > 0) {
                    JSONObject json = new JSONObject(collected);
                    signalsCallback.onSignalsCollected(json.toString());
                } else {
                    String errorMessage = signalsResult.error;
                    if (errorMessage == null) {
                        signalsCallback.onSignalsCollected("");
                    } else {
                        signalsCallback.onSignalsCollectionFailed(errorMessage);
                    }
                }
                return;
            // Kinds 11 to 14 share one shape: variant 0 builds the request with RequestFactory and
            // any other variant with LegacyRequestFactory, so requestFactory must hold the
            // matching type.
            case 11:
                InterstitialLoadTask interstitialTask = (InterstitialLoadTask) this.arg;
                AdInfo interstitialInfo = interstitialTask.adInfo;
                switch (interstitialTask.variant) {
                    case 0:
                        RequestFactory factory = (RequestFactory) interstitialTask.requestFactory;
                        AdRequest request = factory.build(interstitialInfo.adString);
                        // getClass() only forces a NullPointerException when the listener is null,
                        // before the request is loaded.
                        interstitialTask.listener.getClass();
                        interstitialTask.load(request);
                        return;
                    default:
                        LegacyRequestFactory legacyFactory = (LegacyRequestFactory) interstitialTask.requestFactory;
                        AdRequest legacyRequest = legacyFactory.build(interstitialInfo.adString);
                        interstitialTask.listener.getClass();
                        interstitialTask.load(legacyRequest);
                        return;
                }
            case 12:
                RewardedLoadTask rewardedTask = (RewardedLoadTask) this.arg;
                AdInfo rewardedInfo = rewardedTask.adInfo;
                switch (rewardedTask.variant) {
                    case 0:
                        RequestFactory factory = (RequestFactory) rewardedTask.requestFactory;
                        AdRequest request = factory.build(rewardedInfo.adString);
                        rewardedTask.listener.getClass();
                        rewardedTask.load(request);
                        return;
                    default:
                        LegacyRequestFactory legacyFactory = (LegacyRequestFactory) rewardedTask.requestFactory;
                        AdRequest legacyRequest = legacyFactory.build(rewardedInfo.adString);
                        rewardedTask.listener.getClass();
                        rewardedTask.load(legacyRequest);
                        return;
                }
            case 13:
                LegacyInterstitialLoadTask legacyInterstitialTask = (LegacyInterstitialLoadTask) this.arg;
                AdInfo legacyInterstitialInfo = legacyInterstitialTask.adInfo;
                switch (legacyInterstitialTask.variant) {
                    case 0:
                        RequestFactory factory = (RequestFactory) legacyInterstitialTask.requestFactory;
                        AdRequest request = factory.build(legacyInterstitialInfo.adString);
                        legacyInterstitialTask.listener.getClass();
                        legacyInterstitialTask.load(request);
                        return;
                    default:
                        LegacyRequestFactory legacyFactory = (LegacyRequestFactory) legacyInterstitialTask.requestFactory;
                        AdRequest legacyRequest = legacyFactory.build(legacyInterstitialInfo.adString);
                        legacyInterstitialTask.listener.getClass();
                        legacyInterstitialTask.load(legacyRequest);
                        return;
                }
            case 14:
                LegacyRewardedLoadTask legacyRewardedTask = (LegacyRewardedLoadTask) this.arg;
                AdInfo legacyRewardedInfo = legacyRewardedTask.adInfo;
                switch (legacyRewardedTask.variant) {
                    case 0:
                        RequestFactory factory = (RequestFactory) legacyRewardedTask.requestFactory;
                        AdRequest request = factory.build(legacyRewardedInfo.adString);
                        legacyRewardedTask.listener.getClass();
                        legacyRewardedTask.load(request);
                        return;
                    default:
                        LegacyRequestFactory legacyFactory = (LegacyRequestFactory) legacyRewardedTask.requestFactory;
                        AdRequest legacyRequest = legacyFactory.build(legacyRewardedInfo.adString);
                        legacyRewardedTask.listener.getClass();
                        legacyRewardedTask.load(legacyRequest);
                        return;
                }

            // Runs the managed task through the serial context in target; toString gives kind 15
            // tasks their own description.
            case 15:
                ((SerialContext) target).execute((ManagedTask) this.arg);
                return;
            // Starts the task's handler with the endpoint from arg and the listener from callback.
            case 16:
                ((StartTask) target).handler.start((Endpoint) this.arg, (Listener) this.callback);
                return;
            case 17:
                // Closes the listener with the given status through the task's endpoint.
                Listener listener = (Listener) this.callback;
                Status status = (Status) this.arg;
                ((ListenerTask) target).endpoint.onClose(listener, status);
                return;
            case 18:
                ChannelImpl managedChannel = (ChannelImpl) target;
                StateManager stateManager = managedChannel.stateManager;
                Runnable runnable = (Runnable) this.arg;
                Executor executor = managedChannel.executor;
                ConnectionState source = (ConnectionState) this.callback;
                // The null checks run before anything is queued, and each throws
                // NullPointerException naming the missing argument.
                stateManager.getClass();
                Preconditions.checkNotNull(runnable, "callback");
                Preconditions.checkNotNull(executor, "executor");
                Preconditions.checkNotNull(source, "source");
                QueuedCallback queuedCallback = new QueuedCallback(runnable, executor);
                // If the manager has already left the source state, the callback runs at once on
                // the executor; otherwise it is added to the manager's listener list.
                if (stateManager.state != source) {
                    executor.execute(runnable);
                } else {
                    stateManager.listeners.add(queuedCallback);
                }
                return;
            case 19:
                ChannelHelper helper = (ChannelHelper) target;
                ChannelImpl helperChannel = helper.channel;
                ChannelHelper currentHelper = helperChannel.helper;
                // A helper that is no longer the channel's current helper is ignored, so a picker
                // from a replaced helper cannot overwrite the channel.
                if (helper == currentHelper) {
                    Picker picker = (Picker) this.arg;
                    helperChannel.picker = picker;
                    // Pending calls in the delayed transport are reprocessed against the new
                    // picker before the state change is published.
                    helperChannel.delayedTransport.reprocess(picker);
                    ConnectionState newState = (ConnectionState) this.callback;
                    // SHUTDOWN still installs the picker and reprocesses, but is neither logged
                    // nor passed to the state manager.
                    if (newState != ConnectionState.SHUTDOWN) {
                        helperChannel.channelLogger.log(2, "Entering {0} state with picker: {1}", newState, picker);
                        helperChannel.stateManager.gotoState(newState);
                    }
                }
                return;
            case 20:
                // Waits for the latch before connecting; an interrupt restores the thread's
                // interrupt flag and the connection attempt still goes ahead.
                try {
                    ((CountDownLatch) this.arg).await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Starts as a buffer over an empty source so the reader created in finally has
                // input even when connecting fails.
                InputBuffer input = Streams.buffer(new EmptySource());
                ClientTransport clientTransport = (ClientTransport) target;
                SSLSession sslSession = null;
                try {
                    Socket socket;
                    // With no proxy the socket connects straight to the address and port; with a
                    // proxy, the proxy address must be an InetSocketAddress.
                    if (clientTransport.proxy == null) {
                        socket = clientTransport.socketFactory.createSocket(clientTransport.address.getAddress(), clientTransport.address.getPort());
                    } else {
                        // An unsupported proxy address becomes an UNAVAILABLE status, which the
                        // StatusException handler turns into a go-away.
                        if (!(clientTransport.proxy.proxyAddress instanceof InetSocketAddress)) {
                            Status unsupported = Status.UNAVAILABLE.withDescription("Unsupported SocketAddress implementation " + String.valueOf(clientTransport.proxy.proxyAddress.getClass()));
                            throw new StatusException(unsupported);
                        }
                        socket = ClientTransport.createProxiedSocket(clientTransport, clientTransport.proxy.targetAddress, (InetSocketAddress) clientTransport.proxy.proxyAddress, clientTransport.proxy.user, clientTransport.proxy.password);
                    }
                    if (clientTransport.sslSocketFactory != null) {
                        String authority = clientTransport.authority;
                        URI uri = Authorities.toUri(authority);
                        // The TLS host is the authority's URI host when one parses, else the raw
                        // authority string; the session is kept for the attributes below.
                        SSLSocket sslSocket = TlsSockets.upgrade(clientTransport.sslSocketFactory, clientTransport.hostnameVerifier, socket, uri.getHost() != null ? uri.getHost() : authority, clientTransport.port(), clientTransport.connectionSpec);
                        socket = sslSocket;
                        sslSession = sslSocket.getSession();
                    }
                    // Disables Nagle's algorithm so small frames are sent without waiting to be
                    // batched.
                    socket.setTcpNoDelay(true);
                    // From here the reader input is the socket's own stream, replacing the empty
                    // default.
                    input = Streams.buffer(Streams.source(socket));
                    ((SocketBinder) this.callback).bind(Streams.sink(socket), socket);
                    Attributes attributes = clientTransport.attributes;
                    attributes.getClass();
                    // Attributes are rebuilt from the current set plus both addresses, the SSL
                    // session and a security level: PRIVACY_AND_INTEGRITY when a TLS session
                    // exists, NONE otherwise.
                    AttributesBuilder builder = new AttributesBuilder(attributes);
                    builder.set(Endpoint.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                    builder.set(Endpoint.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                    builder.set(Endpoint.SSL_SESSION, sslSession);
                    builder.set(TransportAttributes.SECURITY_LEVEL, sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                    clientTransport.attributes = builder.build();
                } catch (StatusException e) {
                    // Status failures end the transport through a go-away with INTERNAL_ERROR and
                    // any other exception goes to onException. Both return only after the finally
                    // block has created the reader.
                    clientTransport.startGoAway(0, ErrorCode.INTERNAL_ERROR, e.status);
                    return;
                } catch (Exception e) {
                    clientTransport.onException(e);
                    return;
                } finally {
                    // The reader is started on every path, reading from the socket once it is connected.
                    clientTransport.variant.getClass();
                    clientTransport.readerTask = new ReaderTask(clientTransport, new FrameReader(input));
                }
                synchronized (clientTransport.lock) {
                    if (sslSession != null) {
                        new SslInfo(sslSession);
                    }
                }
                return;
            default:
                // One outlier-detection pass over all address trackers, stamped with a single time
                // read once from the detector's clock.
                OutlierDetector detector = (OutlierDetector) target;
                detector.detectionTime = detector.clock.now();
                // Each tracker's inactive counter is cleared and swapped with the active one. The
                // counts gathered since the last pass become the inactive counter read by both
                // algorithms, and the emptied counter becomes active.
                for (AddressTracker tracker : detector.trackerMap.trackers.values()) {
                    tracker.inactiveCounter.reset();
                    CallCounter inactive = tracker.inactiveCounter;
                    tracker.inactiveCounter = tracker.activeCounter;
                    tracker.activeCounter = inactive;
                }
                DetectionConfig config = (DetectionConfig) this.arg;
                Endpoint logger = (Endpoint) this.callback;
                // Success rate is added before failure percentage, so it runs first when both are
                // configured. A config with neither ejects nothing and only does the bookkeeping
                // below.
                ImmutableList.Builder algorithmsBuilder = ImmutableList.builder();
                if (config.successRateConfig != null) {
                    algorithmsBuilder.add(new DetectionAlgorithm(config, logger, 1));
                }
                if (config.failurePercentageConfig != null) {
                    algorithmsBuilder.add(new DetectionAlgorithm(config, logger, 0));
                }
                UnmodifiableListIterator algorithms = algorithmsBuilder.build().listIterator(0);
                while (algorithms.hasNext()) {
                    DetectionAlgorithm algorithm = (DetectionAlgorithm) algorithms.next();
                    TrackerMap trackerMap = detector.trackerMap;
                    long now = detector.detectionTime;
                    Endpoint algorithmLogger = algorithm.logger;
                    DetectionConfig algorithmConfig = algorithm.config;
                    // Kind 0 is failure percentage; any other kind is success rate.
                    switch (algorithm.kind) {
                        case 0:
                            ArrayList failureCandidates = OutlierDetector.trackersWithVolume(trackerMap, algorithmConfig.failurePercentageConfig.requestVolume);
                            AlgorithmSettings failureSettings = algorithmConfig.failurePercentageConfig;
                            // Nothing is ejected unless at least minimumHosts trackers qualify,
                            // and never with zero candidates.
                            if (failureCandidates.size() >= failureSettings.minimumHosts.intValue() && failureCandidates.size() != 0) {
                                Iterator failureIterator = failureCandidates.iterator();
                                while (failureIterator.hasNext()) {
                                    AddressTracker candidate = (AddressTracker) failureIterator.next();
                                    // This algorithm stops once the ejected percentage of the map
                                    // reaches maxEjectionPercent, counting ejections from this
                                    // pass.
                                    if (trackerMap.ejectedPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (candidate.requestVolume() < failureSettings.requestVolume.intValue()) {
                                        continue;
                                    }
                                    // threshold is a percentage: 85 gives 0.85, so 9 failures in
                                    // 10 requests (0.9) is an outlier and 8 in 10 (0.8) is not.
                                    double failureThreshold = failureSettings.threshold.intValue() / 100.0d;
                                    double failures = candidate.inactiveCounter.failures.get();
                                    double volume = candidate.requestVolume();
                                    if (failures / volume > failureThreshold) {
                                        algorithmLogger.log(1, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", candidate, failures / volume);
                                        // nextInt(100) yields 0 to 99, so enforcementPercentage
                                        // 100 always ejects a detected outlier, 0 never does, and
                                        // 30 ejects about three in ten.
                                        if (new Random().nextInt(100) < failureSettings.enforcementPercentage.intValue()) {
                                            candidate.eject(now);
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            ArrayList rateCandidates = OutlierDetector.trackersWithVolume(trackerMap, algorithmConfig.successRateConfig.requestVolume);
                            AlgorithmSettings successRate = algorithmConfig.successRateConfig;
                            if (rateCandidates.size() >= successRate.minimumHosts.intValue() && rateCandidates.size() != 0) {
                                ArrayList rates = new ArrayList();
                                Iterator rateIterator = rateCandidates.iterator();
                                while (rateIterator.hasNext()) {
                                    rates.add(Double.valueOf(((AddressTracker) rateIterator.next()).successRate()));
                                }
                                // Mean and population standard deviation (squares divided by n,
                                // not n - 1) of the candidates' success rates.
                                double total = 0.0d;
                                Iterator sumIterator = rates.iterator();
                                while (sumIterator.hasNext()) {
                                    total = ((Double) sumIterator.next()).doubleValue() + total;
                                }
                                double mean = total / rates.size();
                                double squares = 0.0d;
                                Iterator varianceIterator = rates.iterator();
                                while (varianceIterator.hasNext()) {
                                    double deviation = ((Double) varianceIterator.next()).doubleValue() - mean;
                                    squares = (deviation * deviation) + squares;
                                }
                                double stdev = Math.sqrt(squares / rates.size());
                                // threshold is in thousandths of a standard deviation. Rates 0.9,
                                // 1.0, 1.0 and 1.0 give mean 0.975 and stdev ≈ 0.0433, so
                                // threshold 1900 requires ≈ 0.975 - 1.9 × 0.0433 ≈ 0.893 and 0.9
                                // is kept.
                                double requiredRate = mean - ((successRate.threshold.intValue() / 1000.0f) * stdev);
                                Iterator ejectIterator = rateCandidates.iterator();
                                while (ejectIterator.hasNext()) {
                                    AddressTracker candidate = (AddressTracker) ejectIterator.next();
                                    if (trackerMap.ejectedPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // Only a rate strictly below the required rate counts, and the
                                    // same ejection cap and enforcement roll as the
                                    // failure-percentage branch apply.
                                    if (candidate.successRate() < requiredRate) {
                                        algorithmLogger.log(1, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}", candidate, Double.valueOf(candidate.successRate()), Double.valueOf(mean), Double.valueOf(stdev), Double.valueOf(requiredRate));
                                        if (new Random().nextInt(100) < successRate.enforcementPercentage.intValue()) {
                                            candidate.eject(now);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                // Runs after both algorithms: a tracker that is not ejected has its ejectionCount
                // lowered by one, stopping at zero.
                for (AddressTracker tracker : detector.trackerMap.trackers.values()) {
                    if (!tracker.isEjected() && tracker.ejectionCount != 0) {
                        tracker.ejectionCount--;
                    }
                    if (tracker.isEjected()) {
                        long currentTime = detector.detectionTime;
                        // An ejected tracker returns once more than min(base × ejectionCount,
                        // larger of base and max) has passed since ejection. With base 30000 and
                        // max 300000, count 3 gives 90000 ms and count 20 is capped at 300000 ms.
                        long maxTime = Math.max(tracker.config.baseEjectionTime.longValue(), tracker.config.maxEjectionTime.longValue());
                        long ejectedAt = tracker.ejectionTime;
                        if (currentTime > Math.min(tracker.config.baseEjectionTime.longValue() * tracker.ejectionCount, maxTime) + ejectedAt) {
                            tracker.unEject();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 15 gets a custom description, built from callback; every other kind uses
        // Object's default.
        switch (this.kind) {
            case 15:
                return ((Runnable) this.callback).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    // Same fields as the four-argument form, with the target passed last; the extra int only selects this overload.
    public DispatchTask(Object argument, Object callback, Object target, int kind, int overloadTag) {
        this.kind = kind;
        this.arg = argument;
        this.callback = callback;
        this.targetObj = target;
    }

    /**
     * Convenience form for report sending: kind 5, with the queue as target, the report as arg and
     * the completion source as callback.
     */
    public DispatchTask(ReportQueue reportQueue, CrashReport report, TaskCompletionSource completionSource) {
        this(reportQueue, report, completionSource, 5);
    }

    /**
     * Serves one storage method call from arg against the plugin in targetObj and answers through
     * the ResultWrapper in callback. The call's "options" argument is applied before every method,
     * and unknown method names reply notImplemented.
     */
    private void handleMethodCall() {
        // Stays false if options handling throws before it is read, so such failures are reported
        // instead of triggering a reset.
        boolean resetOnError = false;
        try {
            ((SecureStoragePlugin) this.targetObj).storage.options = (Map) ((Map) ((MethodCall) this.arg).arguments).get("options");
            ((SecureStoragePlugin) this.targetObj).storage.applyOptions();
            resetOnError = ((SecureStoragePlugin) this.targetObj).storage.resetOnErrorEnabled();
            String method = ((MethodCall) this.arg).method;
            int action;
            switch (method) {
                case "write":
                    action = 0;
                    break;
                case "read":
                    action = 1;
                    break;
                case "readAll":
                    action = 2;
                    break;
                case "containsKey":
                    action = 3;
                    break;
                case "delete":
                    action = 4;
                    break;
                case "deleteAll":
                    action = 5;
                    break;
                default:
                    action = -1;
                    break;
            }
            if (action == 0) {
                String key = SecureStoragePlugin.keyFor((SecureStoragePlugin) this.targetObj, (MethodCall) this.arg);
                String value = (String) ((Map) ((MethodCall) this.arg).arguments).get("value");
                // A missing value is rejected with error code "null", and nothing is written.
                if (value != null) {
                    ((SecureStoragePlugin) this.targetObj).storage.write(key, value);
                    ((ResultWrapper) this.callback).success(null);
                } else {
                    ((ResultWrapper) this.callback).error("null", null, null);
                }
            } else if (action == 1) {
                String key = SecureStoragePlugin.keyFor((SecureStoragePlugin) this.targetObj, (MethodCall) this.arg);
                SecureStore store = ((SecureStoragePlugin) this.targetObj).storage;
                store.ensurePreferences();
                if (store.preferences.contains(key)) {
                    String string = store.preferences.getString(key, null);
                    // Stored values are decrypted unless the store keeps plain text; a missing key
                    // answers success with null rather than an error.
                    if (!store.storesPlainText()) {
                        string = store.decrypt(string);
                    }
                    ((ResultWrapper) this.callback).success(string);
                } else {
                    ((ResultWrapper) this.callback).success(null);
                }
            } else if (action == 2) {
                ((ResultWrapper) this.callback).success(((SecureStoragePlugin) this.targetObj).storage.readAll());
            } else if (action == 3) {
                String key = SecureStoragePlugin.keyFor((SecureStoragePlugin) this.targetObj, (MethodCall) this.arg);
                SecureStore store = ((SecureStoragePlugin) this.targetObj).storage;
                store.ensurePreferences();
                ((ResultWrapper) this.callback).success(store.preferences.contains(key));
            } else if (action == 4) {
                String key = SecureStoragePlugin.keyFor((SecureStoragePlugin) this.targetObj, (MethodCall) this.arg);
                SecureStore store = ((SecureStoragePlugin) this.targetObj).storage;
                store.ensurePreferences();
                // apply() writes the removal to disk asynchronously, so success is replied without
                // waiting for the disk write.
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.remove(key);
                editor.apply();
                ((ResultWrapper) this.callback).success(null);
            } else if (action == 5) {
                ((SecureStoragePlugin) this.targetObj).storage.deleteAll();
                ((ResultWrapper) this.callback).success(null);
            } else {
                ((ResultWrapper) this.callback).notImplemented();
            }
        } catch (FileNotFoundException e) {
            // A FileNotFoundException is logged and reported but never triggers the reset path
            // below.
            Log.i("Creating sharedPrefs", e.getLocalizedMessage());
            reportError(e);
        } catch (Exception e) {
            // With reset-on-error enabled, any other failure wipes all stored data and replies
            // success with "Data has been reset". If wiping also fails, that later exception is
            // reported instead of the first.
            if (resetOnError) {
                try {
                    ((SecureStoragePlugin) this.targetObj).storage.deleteAll();
                    ((ResultWrapper) this.callback).success("Data has been reset");
                } catch (Exception resetError) {
                    reportError(resetError);
                }
            } else {
                reportError(e);
            }
        }
    }

    /**
     * Replies with code "Exception encountered", the method name as the message and the full stack
     * trace as details; callback must be a ResultWrapper and arg a MethodCall.
     */
    public final void reportError(Exception error) {
        StringWriter stringWriter = new StringWriter();
        error.printStackTrace(new PrintWriter(stringWriter));
        ((ResultWrapper) this.callback).error("Exception encountered", ((MethodCall) this.arg).method, stringWriter.toString());
    }
}
