/*
 * Bundles many unrelated background jobs into one Runnable that is chosen by an integer kind. Each
 * constructor stores a kind and a payload object, and run() switches on the kind, casts the
 * payload to the type that branch expects and does one job. The jobs include draining a serial
 * executor queue, delegating constrained work to another worker, flushing legacy analytics events,
 * registering a push token, querying purchases by reflection and loading emoji font metadata (kind
 * 10, through loadEmojiMetadata). Instances hold no state of their own beyond kind and payload;
 * all shared state lives in the payload objects. Any throwable from a branch leaves run()
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.FontsContract;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.NotificationOpenedActivityHMS;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.posthog.PostHogEvent;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.android.core.ANRWatchDog;
import io.sentry.util.FileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Any value not matched by a case, including negatives and values
     * above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. It must match the type that branch casts to, or run()
     * ends with a ClassCastException.
     */
    public final Object payload;

    /**
     * Fixes the kind at 23 and keeps only the action; the source argument is not stored.
     */
    public TaskRunnable(EventSource source, EventAction action) {
        this.kind = 23;
        this.payload = action;
    }

    /**
     * Same as the two-argument form; the third argument is not stored and has no effect on run().
     */
    public TaskRunnable(int kind, Object payload, Object ignored) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes the kind at 2 and keeps only the scheduler; the message and error arguments are not
     * stored.
     */
    public TaskRunnable(ReportScheduler scheduler, String shortMsg, ReportError e) {
        this.kind = 2;
        this.payload = scheduler;
    }

    /**
     * Fetches the emoji font, builds a typeface and a metadata repository from it, and reports the
     * outcome to the config's callback. Every failure after the first lock check, including a
     * non-OK fetch result, is caught and passed to onFailed. cleanUp runs on both the success and
     * the failure path.
     */
    private final void loadEmojiMetadata() {
        FontMetadataLoader fontRequestEmojiCompatConfig = (FontMetadataLoader) this.payload;
        synchronized (fontRequestEmojiCompatConfig.lock) {
            // A null callback means no one is waiting for the result, so the fetch is skipped
            // entirely and cleanUp is not called.
            if (fontRequestEmojiCompatConfig.callback == null) {
                return;
            }
        }
        try {
            FontInfo retrieve = fontRequestEmojiCompatConfig.retrieveFontInfo();
            int resultCode = retrieve.resultCode;
            if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                // waits for any current holder of the lock
                synchronized (fontRequestEmojiCompatConfig.lock) {
                }
            }
            // Any code other than OK, including the font-unavailable case above, ends here and
            // reaches onFailed through the catch below.
            if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            int buildTypefaceTraceCookie = TraceSupport.marker;
            // The Trace sections are nested and each is closed in a finally block, so begin and
            // end calls stay balanced even when a step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                FontHelper helper = fontRequestEmojiCompatConfig.fontHelper;
                Context context = fontRequestEmojiCompatConfig.context;
                helper.getClass();
                FontInfo[] fonts = new FontInfo[]{retrieve};
                Trace.beginSection(CoreUtils.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped separately from the typeface; both results are
                // needed, since the typeface proves the font loads and the buffer is what the
                // metadata parser reads.
                MappedByteBuffer buffer = FileMapping.mapFile(fontRequestEmojiCompatConfig.context, retrieve.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    metadata = new EmojiMetadata(MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading; in that case the loaded metadata is dropped.
            synchronized (fontRequestEmojiCompatConfig.lock) {
                MetadataCallback w2 = fontRequestEmojiCompatConfig.callback;
                if (w2 != null) {
                    w2.onLoaded(metadata);
                }
            }
            fontRequestEmojiCompatConfig.cleanUp();
        } catch (Throwable t) {
            synchronized (fontRequestEmojiCompatConfig.lock) {
                MetadataCallback w3 = fontRequestEmojiCompatConfig.callback;
                if (w3 != null) {
                    w3.onFailed(t);
                }
            }
            fontRequestEmojiCompatConfig.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Each case returns on its own, so no branch falls through into the next.
            switch (this.kind) {
                case 0: {
                    DeferredAction action = (DeferredAction) this.payload;
                    action.execute();
                    return;
                }
                case 1: {
                    OneShotRunner runner = (OneShotRunner) this.payload;
                    // The pending runnable is cleared only after it returns normally. If it
                    // throws, it stays set and runs again on the next call.
                    Runnable runnable = runner.pending;
                    if (runnable != null) {
                        runnable.run();
                        runner.pending = null;
                    }
                    return;
                }
                case 2:
                    // Flushes only while the referenced owner is still reachable; once the
                    // reference has been cleared the task does nothing.
                    if (((ReferenceHolder) ((ReportScheduler) this.payload).owner.reference).get() != null) {
                        Reporter.flush();
                    }
                    return;
                case 3: {
                    NetworkCallbackTask net = (NetworkCallbackTask) this.payload;
                    NetworkListener connectivityMonitor = net.listener;
                    ConnectivityManager connMgr = (ConnectivityManager) net.connectivity.manager;
                    // Reads the capabilities of whatever network is currently active and passes
                    // the derived state to the listener.
                    connectivityMonitor.onChanged(NetworkStates.fromCapabilities(connMgr.getNetworkCapabilities(connMgr.getActiveNetwork())));
                    return;
                }
                case 4: {
                    ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.payload;
                    // A future that was already cancelled is left alone, so none of the delegation
                    // steps below run.
                    if (!(trackingWorker.future.value instanceof CancelledState)) {
                        String delegateClassName = trackingWorker.workerParams.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        WorkLogger logger = WorkLogger.get();
                        // A null or empty class name in the input data fails the work at once,
                        // before any worker is built.
                        if (delegateClassName == null || delegateClassName.length() == 0) {
                            logger.error(WorkerTags.TAG, "No worker to delegate to.");
                            ResultFuture future = trackingWorker.future;
                            future.set(new FailureResult());
                            return;
                        }
                        DelegateWorkerFactory workerFactory = trackingWorker.workerParams.workerFactory;
                        Context applicationContext = trackingWorker.appContext;
                        WorkerParameters workerParameters = trackingWorker.workerParameters;
                        workerFactory.getClass();
                        // The factory decides which class to create; a null result, for example
                        // for a class it cannot build, fails the work below.
                        DelegateWorker delegate = DelegateWorkerFactory.createWorker(applicationContext, delegateClassName, workerParameters);
                        trackingWorker.delegate = delegate;
                        if (delegate == null) {
                            logger.debug(WorkerTags.TAG, "No worker to delegate to.");
                            ResultFuture future = trackingWorker.future;
                            future.set(new FailureResult());
                            return;
                        }
                        WorkManagerHandle workManagerImpl = WorkManagerHandle.getInstance(trackingWorker.appContext);
                        WorkSpecStore workSpecStore = workManagerImpl.database.workSpecDao();
                        String workSpecId = trackingWorker.workerParams.id.toString();
                        WorkSpecRecord workSpec = workSpecStore.getWorkSpec(workSpecId);
                        // Without a stored spec for this id, the constraints cannot be checked, so
                        // the work fails.
                        if (workSpec == null) {
                            ResultFuture future = trackingWorker.future;
                            future.set(new FailureResult());
                            return;
                        }
                        ConstraintTracker constraintTracker = new ConstraintTracker(Objects.requireNonNull(workManagerImpl.trackers), trackingWorker);
                        // The tracker is given only this one spec, so areAllConstraintsMet
                        // reflects just this work item's constraints.
                        constraintTracker.replace(Lists.listOf(workSpec));
                        String workId = trackingWorker.workerParams.id.toString();
                        // Unmet constraints give a retry result rather than a failure, so the
                        // scheduler can run the work again later.
                        if (!constraintTracker.areAllConstraintsMet(workId)) {
                            logger.debug(WorkerTags.TAG, "Constraints not met for delegate " + delegateClassName + ". Requesting retry.");
                            ResultFuture future = trackingWorker.future;
                            future.set(new RetryResult());
                            return;
                        }
                        logger.debug(WorkerTags.TAG, "Constraints met for delegate " + delegateClassName);
                        try {
                            DelegateWorker delegateWorker = trackingWorker.delegate;
                            ListenableResult workFuture = delegateWorker.startWork();
                            // The delegate's result is forwarded by a listener on the background
                            // executor once its future finishes.
                            workFuture.addListener(new DispatchTask(6, trackingWorker, workFuture), trackingWorker.workerParams.backgroundExecutor);
                        } catch (Throwable th) {
                            String tag = WorkerTags.TAG;
                            String message = StringHelpers.concat("Delegated worker ", delegateClassName, " threw exception in startWork.");
                            if (logger.minLevel <= Log.DEBUG) {
                                Log.d(tag, message, th);
                            }
                            // areConstraintsUnmet is read under the lock. When it is set, a throwing
                            // startWork is treated as a retry, not a failure.
                            synchronized (trackingWorker.lock) {
                                if (trackingWorker.areConstraintsUnmet) {
                                    logger.debug(tag, "Constraints were unmet, Retrying.");
                                    ResultFuture future = trackingWorker.future;
                                    future.set(new RetryResult());
                                } else {
                                    ResultFuture future = trackingWorker.future;
                                    future.set(new FailureResult());
                                }
                            }
                        }
                    }
                    return;
                }
                case 5: {
                    CoroutineWorker coroutineWorker = (CoroutineWorker) this.payload;
                    // Cancelling the future also cancels the job.
                    if (coroutineWorker.future.value instanceof CancelledState) {
                        coroutineWorker.job.cancel(null);
                    }
                    return;
                }
                case 6: {
                    SerialQueue serialQueue = (SerialQueue) this.payload;
                    Executor executor = serialQueue.executor;
                    ConcurrentLinkedQueue<Runnable> concurrentLinkedQueue = serialQueue.tasks;
                    AtomicBoolean atomicBoolean = serialQueue.running;
                    // Only the caller that moves running from false to true executes a task; any
                    // concurrent caller returns at once. The active runner picks up what is left
                    // in its finally block.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        try {
                            // Exactly one task runs per pass. For example, with tasks A and B
                            // queued, this pass runs A, then the finally block sees B and
                            // schedules a fresh pass for it.
                            Runnable poll = concurrentLinkedQueue.poll();
                            if (poll != null) {
                                poll.run();
                            }
                        } finally {
                            // The flag is cleared before the emptiness check. A task added just
                            // after that check is then picked up by whoever enqueued it, since the
                            // flag is already free.
                            atomicBoolean.set(false);
                            if (!concurrentLinkedQueue.isEmpty()) {
                                executor.execute(new TaskRunnable(6, serialQueue));
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    TaskBuffer taskBuffer = (TaskBuffer) this.payload;
                    ArrayList pending = taskBuffer.pending;
                    // Entries run in insertion order and stop as soon as a failure is recorded,
                    // leaving the rest queued.
                    while (!pending.isEmpty() && taskBuffer.failure == null) {
                        ((PendingEntry) pending.get(0)).runnable.run();
                        // Removal comes after the run, so an entry whose runnable throws stays at
                        // the head of the list.
                        pending.remove(0);
                    }
                    return;
                }
                case 8: {
                    AutoInit autoInit = ((MessagingListener) ((Map.Entry) this.payload).getKey()).autoInit;
                    // The sync is started only while auto-init is enabled; otherwise the entry is
                    // ignored.
                    if (autoInit.isEnabled()) {
                        ((FirebaseMessaging) autoInit.messaging).startSyncIfNecessary();
                    }
                    return;
                }
                case 9:
                    ((FontPrefetchTask) this.payload).loader.flutterJni.prefetchDefaultFontManager();
                    return;
                case 10:
                    loadEmojiMetadata();
                    return;
                case 11:
                    ((Callback) ((CallbackHolder) this.payload).callback).invoke();
                    return;
                case 12: {
                    Activity activity = (ProxyActivity) this.payload;
                    // An activity already finishing or destroyed is skipped, so finish() is
                    // requested at most once from here.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    activity.finish();
                    return;
                }
                case 13: {
                    Activity notificationOpenedActivityHMS = (NotificationOpenedActivityHMS) this.payload;
                    // Same guard as the previous case: finish() is called only on an activity that
                    // is still live.
                    if (notificationOpenedActivityHMS.isDestroyed() || notificationOpenedActivityHMS.isFinishing()) {
                        return;
                    }
                    notificationOpenedActivityHMS.finish();
                    return;
                }
                case 14:
                    ((VisibilityController) this.payload).setVisible(false);
                    return;
                case 15:
                    ((SurveyBridge) this.payload).channel.invokeMethod("hideSurveys", null, null);
                    return;
                case 16: {
                    SurveyManager survey = (SurveyManager) this.payload;
                    survey.refresh();
                    return;
                }
                case 17: {
                    PushRegistration registration = (PushRegistration) this.payload;
                    FirebaseTokenProvider tokenProvider = registration.tokenProvider;
                    TokenCallback callback = new TokenCallback(0, registration);
                    tokenProvider.getClass();
                    try {
                        // The class name is only loaded to test that the messaging library is
                        // present; on failure the registration stops after a log line.
                        Class.forName((String) tokenProvider.messagingClassName);
                    } catch (Throwable unused) {
                        ((AnalyticsConfig) tokenProvider.config).logger
                                .log("Firebase Messaging not found on the classpath, skipping push token registration.");
                        return;
                    }
                    String projectId;
                    try {
                        // checkNotDeleted and the options read can fail with IllegalStateException
                        // when the core instance is not ready. That case gets its own message;
                        // every other throwable is logged with its cause.
                        FirebaseCore firebase = FirebaseCore.getInstance();
                        firebase.checkNotDeleted();
                        projectId = firebase.options.projectId;
                    } catch (IllegalStateException e3) {
                        ((AnalyticsConfig) tokenProvider.config).logger
                                .log("Firebase is not initialized, skipping push token registration: " + e3 + ".");
                        return;
                    } catch (Throwable th3) {
                        EventLogger readLogger = ((AnalyticsConfig) tokenProvider.config).logger;
                        LogHelper.logWithCause("Failed to read Firebase project id, skipping push token registration: ", th3, '.', readLogger);
                        return;
                    }
                    // A null or blank project id stops the registration, because the result
                    // listener below needs a project id.
                    if (projectId == null || TextUtil.isBlank(projectId)) {
                        ((AnalyticsConfig) tokenProvider.config).logger
                                .log("Firebase project id is missing, skipping push token registration.");
                        return;
                    }
                    try {
                        FirebaseMessaging firebaseMessaging;
                        synchronized (FirebaseMessaging.class) {
                            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseCore.getInstance());
                        }
                        TaskSource taskSource = new TaskSource();
                        // The token request runs on the messaging init executor and completes
                        // taskSource. The listener then hands the result, with the project id and
                        // the provider, to the callback built above.
                        firebaseMessaging.initExecutor.execute(new DispatchTask(13, firebaseMessaging, taskSource));
                        taskSource.task.addOnCompleteListener(new TokenResultListener(callback, projectId, tokenProvider, 3));
                        return;
                    } catch (Throwable th2) {
                        EventLogger requestLogger = ((AnalyticsConfig) tokenProvider.config).logger;
                        LogHelper.logWithCause("Failed to request Firebase push token: ", th2, '.', requestLogger);
                    }
                    return;
                }
                case 18: {
                    LegacyEventFlusher flushEvents = (LegacyEventFlusher) this.payload;
                    AnalyticsConfig postHog = flushEvents.config;
                    ConnectivityStatus networkStatus = postHog.networkStatus;
                    // A null status object is treated as connected; only a status that reports
                    // disconnected stops the flush.
                    if (networkStatus != null && !networkStatus.isConnected()) {
                        postHog.logger.log("Network isn't connected.");
                        return;
                    }
                    String storagePath = postHog.legacyStoragePath;
                    if (storagePath == null) {
                        return;
                    }
                    File file = new File(storagePath);
                    File legacyFile = new File(file, StringHelpers.build(new StringBuilder(), postHog.storageName, ".tmp"));
                    // Returns when the legacy temp file is absent, so a missing storage file is
                    // not an error.
                    if (!LegacyFiles.exists(postHog, legacyFile)) {
                        return;
                    }
                    EventQueueFile queueFile = null;
                    Throwable failure = null;
                    try {
                        QueueFileBuilder builder = new QueueFileBuilder(3, legacyFile);
                        builder.forceLegacy = true;
                        queueFile = builder.build();
                        // Each pass starts a fresh iterator from the head of the file. Sent or
                        // discarded entries are removed from the head, so the next pass reads the
                        // following batch.
                        while (queueFile.elementCount != 0) {
                            ArrayList events = new ArrayList<>();
                            QueueIterator iterator = new QueueIterator(queueFile);
                            int eventCount = 0;
                            while (iterator.hasNext()) {
                                byte[] next = (byte[]) iterator.next();
                                Throwable readError = null;
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(next);
                                try {
                                    JsonSerializer serializer = postHog.serializer();
                                    BufferedReader reader = new BufferedReader(
                                            new InputStreamReader(byteArrayInputStream, TextCharsets.DEFAULT), 8192);
                                    PostHogEvent postHogEvent = (PostHogEvent) serializer.jsonParser.fromJson(reader,
                                            new EventTypeToken().type);
                                    // A null parse result is not added or counted and is passed to
                                    // skipEntry instead.
                                    if (postHogEvent != null) {
                                        events.add(postHogEvent);
                                        eventCount++;
                                    } else {
                                        flushEvents.skipEntry(iterator, null);
                                    }
                                    try {
                                        byteArrayInputStream.close();
                                    } catch (Throwable closeError) {
                                        readError = closeError;
                                    }
                                } catch (Throwable th5) {
                                    try {
                                        CoreUtils.closeFinally(byteArrayInputStream, th5);
                                        readError = th5;
                                    } catch (Throwable closeError) {
                                        readError = closeError;
                                    }
                                }
                                // A parse or close error is passed to skipEntry and does not end
                                // the batch.
                                if (readError != null) {
                                    flushEvents.skipEntry(iterator, readError);
                                }
                                // Caps a batch at maxBatchSize parsed events; for example, with a
                                // cap of 50 and 120 stored events, passes would hold 50, 50 and
                                // 20.
                                if (events.size() >= postHog.maxBatchSize) {
                                    break;
                                }
                            }
                            // A pass that parsed no events skips sending and goes back to the
                            // element-count check.
                            if (events.isEmpty()) {
                                continue;
                            }
                            Throwable sendError = null;
                            // Starts as true, so a successful send, or a failure that is neither
                            // an HTTP status error nor an IOException, removes the batch.
                            boolean discard = true;
                            try {
                                flushEvents.api.batch(events);
                            } catch (Throwable th6) {
                                sendError = th6;
                                // keep the batch only when the failure may go away on a later try
                                if (th6 instanceof HttpStatusException) {
                                    // Status 400 or above discards the batch; a lower status keeps
                                    // it. For example, 503 discards and 302 keeps.
                                    discard = ((HttpStatusException) th6).statusCode >= 400;
                                } else if (th6 instanceof IOException) {
                                    String message = th6.getMessage();
                                    // Timeouts, unknown hosts, interrupted I/O and an IOException
                                    // whose message is exactly "Canceled" count as retryable, so
                                    // the events stay in the file. Any other IOException discards
                                    // them.
                                    boolean retryable = th6 instanceof SocketTimeoutException
                                            || th6 instanceof UnknownHostException
                                            || (message != null && message.contentEquals("Canceled"))
                                            || th6 instanceof InterruptedIOException;
                                    discard = !retryable;
                                }
                            }
                            if (discard) {
                                // Removes as many head entries as events were parsed in this
                                // batch. If the file runs out early, it is deleted and the loop
                                // stops.
                                for (int removed = 1; removed <= eventCount; removed++) {
                                    try {
                                        queueFile.removeFirst();
                                    } catch (NoSuchElementException unused2) {
                                        LegacyFiles.delete(legacyFile, postHog);
                                        break;
                                    } catch (Throwable th7) {
                                        postHog.logger.log("Error deleting file: " + th7 + ".");
                                    }
                                }
                            }
                            // Rethrowing after the removal step ends the outer loop, so one failed
                            // send stops the whole flush; a kept batch is tried again on a later
                            // run.
                            if (sendError != null) {
                                throw sendError;
                            }
                        }
                    } catch (Throwable th8) {
                        failure = th8;
                    }
                    // A null failure means the file was built, so queueFile is non-null here;
                    // close errors are ignored.
                    if (failure == null) {
                        try {
                            queueFile.close();
                        } catch (Throwable ignored) {
                        }
                        return;
                    }
                    try {
                        // The failure is logged and the file is still closed in the finally block.
                        // queueFile is null only when the builder itself threw.
                        postHog.logger.log("Flushing legacy events failed: " + failure + ".");
                    } finally {
                        if (queueFile != null) {
                            try {
                                queueFile.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    return;
                }
                case 19: {
                    DelayedRefresher refresher = (DelayedRefresher) this.payload;
                    // Waits 750 ms before the refresh. InterruptedException is a checked exception
                    // and leaves run() through sneakyThrow.
                    Thread.sleep(750L);
                    refresher.refresh();
                    return;
                }
                case 20:
                    ((PendingInvocation) this.payload).invoke();
                    return;
                case 21: {
                    MethodChannel.Result reply = (MethodChannel.Result) this.payload;
                    // Answers the method call with a null success result.
                    reply.success(null);
                    return;
                }
                case 22: {
                    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.payload;
                    LifecycleRegistryHandle registry = processLifecycleOwner.registry;
                    // ON_PAUSE is sent when resumedCounter is zero. ON_STOP needs startedCounter to be
                    // zero and pauseSent to be set, so it never comes before a pause sent here or
                    // earlier.
                    if (processLifecycleOwner.resumedCounter == 0) {
                        processLifecycleOwner.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        processLifecycleOwner.stopSent = true;
                    }
                    return;
                }
                case 23:
                    // throws a NullPointerException
                    throw null;
                case 24: {
                    PreferenceQueue queue = (PreferenceQueue) this.payload;
                    // The deque's monitor is held while it is read and written back, so entries
                    // added concurrently by code using the same lock cannot change the saved
                    // string halfway through.
                    synchronized (((ArrayDeque) queue.entries)) {
                        SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                        String keySet = (String) queue.key;
                        StringBuilder t = new StringBuilder();
                        // Every entry is followed by the separator, the last one included; for
                        // example, entries "a" and "b" with separator "," are stored as "a,b,".
                        for (String t2 : (ArrayDeque<String>) queue.entries) {
                            t.append(t2);
                            t.append((String) queue.separator);
                        }
                        // commit() writes synchronously on this thread while the lock is still
                        // held.
                        editor.putString(keySet, t.toString()).commit();
                    }
                    return;
                }
                case 25: {
                    PurchaseTracker tracker = (PurchaseTracker) this.payload;
                    // queryRunning is true for the whole query and is cleared after the catch, so
                    // it is reset even when the query throws.
                    tracker.queryRunning = true;
                    try {
                        // The reflective method is looked up once, made accessible and cached on
                        // the tracker for later runs.
                        if (tracker.getPurchasesMethod == null) {
                            Method f2 = PurchaseTracker.Companion.findMethod(PurchaseTracker.Companion, PurchaseTracker.purchasesMethodName);
                            tracker.getPurchasesMethod = f2;
                            f2.getClass();
                            f2.setAccessible(true);
                        }
                        Method method = tracker.getPurchasesMethod;
                        Object service = tracker.billingService;
                        Context context = ((ApplicationService) tracker.applicationService).appContext;
                        Object result = method.invoke(service, new Object[]{3, context.getPackageName(), "inapp", null});
                        Bundle ownedItems = (Bundle) result;
                        // Only a response code of 0 is processed; any other code leaves the
                        // tracker's state unchanged.
                        if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                            ArrayList purchaseItems = new ArrayList<>();
                            ArrayList newTokens = new ArrayList<>();
                            ArrayList<String> items = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            int size = dataList.size();
                            // The item and data lists are read by the same index, so the item list
                            // must have at least as many entries as the data list.
                            for (int i = 0; i < size; i++) {
                                String purchaseData = dataList.get(i);
                                String purchaseItemJson = items.get(i);
                                String token = new JSONObject(purchaseData).getString("purchaseToken");
                                // A token is taken only if it was never sent and has not been seen
                                // in this response. For example, two data entries sharing one new
                                // token add only the first item.
                                if (!tracker.sentTokens.contains(token) && !newTokens.contains(token)) {
                                    newTokens.add(token);
                                    purchaseItems.add(purchaseItemJson);
                                }
                            }
                            if (purchaseItems.size() > 0) {
                                tracker.sendPurchases(purchaseItems, newTokens);
                            } else if (dataList.size() == 0) {
                                tracker.hasExistingPurchases = false;
                                PreferenceStore preferences = tracker.preferences;
                                ((SharedPreferenceStore) preferences).saveBool("GTPlayerPurchases", "ExistingPurchases", Boolean.FALSE);
                            }
                        }
                    } catch (Throwable t3) {
                        t3.printStackTrace();
                    }
                    tracker.queryRunning = false;
                    return;
                }
                case 26: {
                    IntentWork work = (IntentWork) this.payload;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + work.intent.getAction() + " finishing.");
                    // Completes the pending work with a null result after the warning, so whatever
                    // waits on the completion can go on.
                    work.completion.trySetResult(null);
                    return;
                }
                case 27: {
                    QueuedSession session = (QueuedSession) this.payload;
                    // Does no session work on this thread; it only enqueues a step of kind 14 for
                    // the same session on the session's executor.
                    session.executor.enqueue(new SessionStep(14, session));
                    return;
                }
                case 28:
                    FileUtils.deleteRecursively((File) this.payload);
                    return;
                // Any kind not listed above lands here and treats the payload as the watchdog.
                default: {
                    ANRWatchDog watchdog = (ANRWatchDog) this.payload;
                    // Recording the current uptime and clearing the reported flag marks the UI
                    // thread as responsive again.
                    watchdog.lastKnownActiveUiTimestampMs = SystemClock.uptimeMillis();
                    watchdog.reported.set(false);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is and never wrapped; the RuntimeException return type only lets callers write throw
        // at the call site.
        throw (T) thrown;
    }
}
