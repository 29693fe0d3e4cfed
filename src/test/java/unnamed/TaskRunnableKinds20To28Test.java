/*
 * Runs TaskRunnable for each of its kinds 20 to 28 and for a default kind, calling run() directly
 * on the test thread with the object that kind works on. Each test then checks that object for the
 * effect: a counter, a reply, lifecycle events, a stored preference, purchase lists, a completed
 * task, a queued step, a deleted folder or a watchdog tick. Robolectric supplies the application
 * context and its shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.vending.billing.IInAppBillingService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKinds20To28Test {
    @Test
    public void kinds20To23InvokeReplyOrThrow() {
        // A one-element array lets the lambda change the count, because captured locals must be
        // effectively final; kind 20 has to call it exactly once.
        int[] invoked = {0};
        new TaskRunnable(20, (PendingInvocation) () -> invoked[0]++).run();
        assertEquals(1, invoked[0]);

        RecordingResult reply = new RecordingResult();
        // The value starts non-null so the check can tell a real null success from a result that
        // was left untouched.
        reply.value = "stale";
        new TaskRunnable(21, reply).run();
        assertNull(reply.value);
        assertFalse(reply.notImplemented);

        try {
            // When built from a fresh EventSource and EventAction, run() is expected to throw
            // NullPointerException.
            new TaskRunnable(new EventSource(), new EventAction()).run();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void kind22SendsPauseThenStopOnlyWhenNothingIsActive() {
        ProcessLifecycleOwner busy = new ProcessLifecycleOwner();
        // Both counters are at 1 and the flags keep their default true, and the test expects no
        // event at all.
        busy.startedCounter = 1;
        busy.resumedCounter = 1;
        new TaskRunnable(22, busy).run();
        assertTrue(busy.registry.events.isEmpty());

        ProcessLifecycleOwner started = new ProcessLifecycleOwner();
        started.startedCounter = 1;
        // The process is started but not resumed and no pause has been sent, so only ON_PAUSE is
        // expected.
        started.pauseSent = false;
        new TaskRunnable(22, started).run();
        assertEquals(Arrays.asList(LifecycleEvent.ON_PAUSE), started.registry.events);

        ProcessLifecycleOwner idle = new ProcessLifecycleOwner();
        // Nothing is started or resumed and both flags are cleared, so the test expects ON_PAUSE
        // and then ON_STOP, in that order, with stopSent ending true.
        idle.pauseSent = false;
        idle.stopSent = false;
        new TaskRunnable(22, idle).run();
        assertEquals(Arrays.asList(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), idle.registry.events);
        assertTrue(idle.stopSent);
    }

    @Test
    public void kind24SavesEachEntryFollowedByTheSeparator() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Every entry is followed by the separator, so the entries a and b with "," are stored as
        // "a,b," with a trailing comma.
        new TaskRunnable(24, new PreferenceQueue(preferences, "pending", new ArrayDeque<>(Arrays.asList("a", "b")), ",")).run();
        assertEquals("a,b,", preferences.getString("pending", null));
    }

    @Test
    public void kind25PassesOnlyNewPurchases() {
        Context context = RuntimeEnvironment.getApplication();
        IInAppBillingService billing = new IInAppBillingService();
        PurchaseTracker unpaid = new PurchaseTracker(new com.onesignal.core.internal.application.impl.ApplicationService(context), new SharedPreferenceStore(context), billing);
        new TaskRunnable(25, unpaid).run();
        // The default of true makes this check fail if the key was never written; with no owned
        // items, the key has to be saved as false.
        assertFalse(context.getSharedPreferences("GTPlayerPurchases", Context.MODE_PRIVATE).getBoolean("ExistingPurchases", true));
        assertFalse(unpaid.queryRunning);

        billing.items.addAll(Arrays.asList("{\"productId\":\"old\"}", "{\"productId\":\"new\"}"));
        billing.data.addAll(Arrays.asList("{\"purchaseToken\":\"t1\"}", "{\"purchaseToken\":\"t2\"}"));
        PurchaseTracker tracker = new PurchaseTracker(new com.onesignal.core.internal.application.impl.ApplicationService(context), new SharedPreferenceStore(context), billing);
        // Because t1 counts as already sent, only the item paired with t2 is passed on, and t2 is
        // then appended to the sent tokens.
        tracker.sentTokens.add("t1");
        new TaskRunnable(25, tracker).run();
        assertEquals(Arrays.asList("{\"productId\":\"new\"}"), tracker.sentPurchases);
        assertEquals(Arrays.asList("t1", "t2"), tracker.sentTokens);
        assertFalse(tracker.queryRunning);
    }

    @Test
    public void kind26CompletesThePendingTaskWithNull() {
        TaskSource source = new TaskSource();
        new TaskRunnable(26, new IntentWork(new Intent("com.example.PUSH"), source)).run();
        // A false return shows that kind 26 has already completed the task, and the task's result
        // stays null.
        assertFalse(source.trySetResult("late"));
        assertNull(source.task.result);
    }

    @Test
    public void kind27RunsTheSessionStepOnItsQueue() {
        List<Runnable> hops = new ArrayList<>();
        List<String> steps = new ArrayList<>();
        QueuedSession session = new QueuedSession(new TaskQueue(hops::add)) {
            @Override
            public void step() {
                steps.add("step");
            }
        };
        // Kind 27 only hands the step to the queue's executor, which here just collects it, so
        // nothing runs until the test runs that hop.
        new TaskRunnable(27, session).run();
        assertTrue(steps.isEmpty());
        hops.remove(0).run();
        assertEquals(Collections.singletonList("step"), steps);
    }

    @Test
    public void kind28DeletesTheFolderAndTheDefaultKindTicksTheWatchdog() throws Exception {
        File folder = Files.createTempDirectory("cache").toFile();
        Files.createDirectories(folder.toPath().resolve("nested"));
        Files.write(folder.toPath().resolve("nested/report.json"), new byte[]{1});
        // The folder holds a nested directory with a file in it, so the deletion has to recurse.
        new TaskRunnable(28, folder).run();
        assertFalse(folder.exists());

        io.sentry.android.core.ANRWatchDog watchdog = new io.sentry.android.core.ANRWatchDog();
        watchdog.reported.set(true);
        watchdog.lastKnownActiveUiTimestampMs = -1;
        // Kind 99 is expected to take the default path, which stamps the watchdog with the current
        // uptime and clears reported; both fields are first set to other values so that each
        // change shows.
        new TaskRunnable(99, watchdog).run();
        // Exact equality depends on Robolectric's uptime clock not moving on its own between run()
        // and this check.
        assertEquals(SystemClock.uptimeMillis(), watchdog.lastKnownActiveUiTimestampMs);
        assertFalse(watchdog.reported.get());
    }
}
