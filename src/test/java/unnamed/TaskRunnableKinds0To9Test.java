/*
 * Drives TaskRunnable kinds 0 to 9 one at a time, each wrapping a different target, and checks the
 * side effect each kind must have on it. Kind 4 gets helpers that build a ConstraintTrackingWorker
 * around a stored work spec and read its future after one run. Kind 6 uses a capturing executor so
 * each queue hop can be run by hand and counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKinds0To9Test {
    /**
     * A delegate whose future is set before it is returned, so the tracking worker's outcome is
     * the plain value "done"; the constructor ignores its arguments.
     */
    public static final class DoneWorker extends DelegateWorker {
        public DoneWorker(Context context, WorkerParameters parameters) {
        }

        @Override
        public ListenableResult startWork() {
            ResultFuture future = new ResultFuture();
            future.set("done");
            return future;
        }
    }

    /**
     * A delegate that throws from startWork, driving the tracker's path for a delegate that fails
     * to start.
     */
    public static final class ThrowingWorker extends DelegateWorker {
        public ThrowingWorker(Context context, WorkerParameters parameters) {
        }

        @Override
        public ListenableResult startWork() {
            throw new IllegalStateException("broken");
        }
    }

    /**
     * Constructors without an explicit kind pick it from their argument types: an event source
     * with an action gives 23, and a scheduler with a message and error handler gives 2.
     */
    @Test
    public void threeArgumentConstructorsPickTheirKinds() {
        assertEquals(23, new TaskRunnable(new EventSource(), new EventAction()).kind);
        assertEquals(2, new TaskRunnable(new ReportScheduler(new Reporter(this)), "message", new ReportError()).kind);
    }

    @Test
    public void kind0RunsTheActionOnce() {
        int[] runs = {0};
        // The cast selects which constructor overload receives the lambda.
        new TaskRunnable(0, (DeferredAction) () -> runs[0]++).run();
        assertEquals(1, runs[0]);
    }

    /**
     * A second run finds pending already cleared and does nothing. When pending throws it stays
     * set, so the clear happens only after the call returns normally.
     */
    @Test
    public void kind1RunsPendingAndClearsItUnlessItThrows() {
        int[] runs = {0};
        OneShotRunner runner = new OneShotRunner();
        runner.pending = () -> runs[0]++;
        new TaskRunnable(1, runner).run();
        new TaskRunnable(1, runner).run();
        assertEquals(1, runs[0]);
        assertNull(runner.pending);

        Runnable throwing = () -> {
            throw new IllegalStateException();
        };
        runner.pending = throwing;
        try {
            new TaskRunnable(1, runner).run();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(throwing, runner.pending);
        }
    }

    /**
     * Reporter.flushes is static and shared, so the count is compared with its value before the
     * test; once the reporter's reference is cleared, a new scheduler run flushes nothing.
     */
    @Test
    public void kind2FlushesOnlyWhileTheTargetIsReferenced() {
        Reporter reporter = new Reporter(new Object[0]);
        int before = Reporter.flushes;
        new TaskRunnable(2, new ReportScheduler(reporter)).run();
        assertEquals(before + 1, Reporter.flushes);
        ((ReferenceHolder) reporter.reference).clear();
        new TaskRunnable(2, new ReportScheduler(reporter)).run();
        assertEquals(before + 1, Reporter.flushes);
    }

    /**
     * Three runs report the default mobile transport, then wifi once its capabilities are set on
     * the active network, then "none" with no active network; each report is a list of transport
     * names.
     */
    @Test
    public void kind3TellsTheActiveNetworksTransports() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        List<List<String>> told = new ArrayList<>();
        TaskRunnable task = new TaskRunnable(3, new NetworkCallbackTask(told::add, new ConnectivityStatus(manager)));
        task.run();
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        task.run();
        shadowOf(manager).setActiveNetworkInfo(null);
        task.run();
        assertEquals(Arrays.asList(Arrays.asList("mobile"), Arrays.asList("wifi"), Arrays.asList("none")), told);
    }

    /**
     * Puts the delegate class name in the input under the key the tracker reads, and stores a work
     * spec under the new id only when constraints is non-null, so null gives a worker with no
     * spec.
     */
    private static ConstraintTrackingWorker worker(String className, Set<String> constraints) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle input = new Bundle();
        input.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        UUID id = UUID.randomUUID();
        if (constraints != null) {
            WorkManagerHandle.getInstance(context).database.workSpecDao().specs.put(id.toString(), new WorkSpecRecord(id.toString(), constraints));
        }
        // Executor work runs inline, so the outcome is already in the future when run returns.
        Executor direct = Runnable::run;
        return new ConstraintTrackingWorker(context, new WorkerParameters(id, input, direct, new DelegateWorkerFactory()));
    }

    /**
     * Kind 4 performs the tracker's start step; the outcome is read straight from its future.
     */
    private static Object startWork(ConstraintTrackingWorker worker) {
        new TaskRunnable(4, worker).run();
        return worker.future.value;
    }

    /**
     * A missing class name, an unknown class or a missing work spec each fail. With no active
     * trackers the charging constraint is unmet, so the work asks for a retry. Once "charging" is
     * tracked, the delegate's "done" passes through unchanged.
     */
    @Test
    public void kind4DelegatesWhenConstraintsAreMet() {
        String done = DoneWorker.class.getName();
        Set<String> charging = Collections.singleton("charging");
        assertTrue(startWork(worker(null, charging)) instanceof FailureResult);
        assertTrue(startWork(worker("unnamed.NoSuchWorker", charging)) instanceof FailureResult);
        assertTrue(startWork(worker(done, null)) instanceof FailureResult);
        WorkManagerHandle.getInstance(RuntimeEnvironment.getApplication()).trackers.clear();
        assertTrue(startWork(worker(done, charging)) instanceof RetryResult);
        WorkManagerHandle.getInstance(RuntimeEnvironment.getApplication()).trackers.add("charging");
        assertEquals("done", startWork(worker(done, charging)));

        // A delegate that throws gives failure, unless the constraints became unmet meanwhile;
        // then the same throw becomes a retry.
        assertTrue(startWork(worker(ThrowingWorker.class.getName(), charging)) instanceof FailureResult);
        ConstraintTrackingWorker unmet = worker(ThrowingWorker.class.getName(), charging);
        unmet.areConstraintsUnmet = true;
        assertTrue(startWork(unmet) instanceof RetryResult);

        // A future cancelled before starting stays cancelled, and no delegate is ever created.
        ConstraintTrackingWorker cancelled = worker(done, charging);
        cancelled.future.set(new CancelledState());
        assertTrue(startWork(cancelled) instanceof CancelledState);
        assertNull(cancelled.delegate);
    }

    /**
     * Kind 5 cancels the coroutine job only once the worker's future holds a cancelled state;
     * before that a run leaves the job alone.
     */
    @Test
    public void kind5CancelsTheJobOnlyWithTheFuture() {
        CoroutineWorker worker = new CoroutineWorker();
        new TaskRunnable(5, worker).run();
        assertFalse(worker.job.isCancelled());
        worker.future.set(new CancelledState());
        new TaskRunnable(5, worker).run();
        assertTrue(worker.job.isCancelled());
    }

    /**
     * The executor only collects hops. One run executes "a" and posts one hop; that hop executes
     * "b" and posts none because the queue is empty. With running already set, a hop executes
     * nothing and posts nothing, leaving "c" queued.
     */
    @Test
    public void kind6RunsOneTaskAHopUntilTheQueueIsEmpty() {
        List<Runnable> hops = new ArrayList<>();
        SerialQueue queue = new SerialQueue(hops::add);
        List<String> ran = new ArrayList<>();
        queue.tasks.add(() -> ran.add("a"));
        queue.tasks.add(() -> ran.add("b"));
        new TaskRunnable(6, queue).run();
        assertEquals(Arrays.asList("a"), ran);
        assertEquals(1, hops.size());
        hops.remove(0).run();
        assertEquals(Arrays.asList("a", "b"), ran);
        assertTrue(hops.isEmpty());

        queue.tasks.add(() -> ran.add("c"));
        queue.running.set(true);
        new TaskRunnable(6, queue).run();
        assertEquals(1, queue.tasks.size());
        assertTrue(hops.isEmpty());
    }

    /**
     * The second entry sets failure, so the loop stops before "third"; the two entries that ran
     * are removed, leaving one.
     */
    @Test
    public void kind7RunsPendingEntriesUntilAFailure() {
        TaskBuffer buffer = new TaskBuffer();
        List<String> ran = new ArrayList<>();
        buffer.pending.add(new PendingEntry(() -> ran.add("first")));
        buffer.pending.add(new PendingEntry(() -> buffer.failure = new Exception()));
        buffer.pending.add(new PendingEntry(() -> ran.add("third")));
        new TaskRunnable(7, buffer).run();
        assertEquals(Arrays.asList("first"), ran);
        assertEquals(1, buffer.pending.size());
    }

    /**
     * The listener starts a token fetch only while auto-init is enabled; the entry's second value
     * is passed as null.
     */
    @Test
    public void kind8StartsTheTokenSyncOnlyWhenAutoInitIsEnabled() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance(null);
        AutoInit autoInit = new AutoInit(messaging);
        autoInit.enabled = false;
        new TaskRunnable(8, new SimpleEntry<>(new MessagingListener(autoInit), null)).run();
        assertNull(messaging.token);
        autoInit.enabled = true;
        new TaskRunnable(8, new SimpleEntry<>(new MessagingListener(autoInit), null)).run();
        assertNotNull(messaging.token);
    }

    /**
     * Kind 9 asks the loader's engine to prefetch the default font manager, which the engine
     * records in a flag.
     */
    @Test
    public void kind9PrefetchesTheDefaultFontManager() {
        FlutterJNI engine = new FlutterJNI();
        new TaskRunnable(9, new FontPrefetchTask(new FlutterLoader(engine))).run();
        assertTrue(engine.fontManagerPrefetched);
    }
}
