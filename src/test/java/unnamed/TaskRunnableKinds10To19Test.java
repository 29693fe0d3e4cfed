/*
 * Drives TaskRunnable kinds 10 to 19 against their targets: emoji metadata loading from generated
 * font files, plain callbacks, activity finishing, push-token registration, legacy event flushing
 * and a delayed refresh. Log output is checked through Robolectric's captured log. The legacy
 * queue file is rebuilt before each flush scenario, so earlier runs cannot change the counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.NotificationOpenedActivityHMS;
import com.posthog.PostHogEvent;
import com.squareup.tape2.QueueFile;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKinds10To19Test {
    /**
     * True when any message captured under tag contains text, searching everything logged so far
     * in the test.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    // A font file with one table, whose data map (when the table is "meta") holds "EMJI" under "Emji".
    private static Uri font(String tableTag) throws Exception {
        ByteBuffer font = ByteBuffer.allocate(60);
        font.putInt(0x00010000).putShort((short) 1).putShort((short) 0).putInt(0);
        font.put(tableTag.getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(28).putInt(32);
        font.putInt(1).putInt(0).putInt(0).putInt(1).put("Emji".getBytes(StandardCharsets.US_ASCII)).putInt(28).putInt(4);
        font.put("EMJI".getBytes(StandardCharsets.US_ASCII));
        // Saved to a temp file and returned as a file Uri so the loader can open it like any other
        // font.
        File file = Files.createTempFile("font", ".ttf").toFile();
        Files.write(file.toPath(), font.array());
        return Uri.fromFile(file);
    }

    /**
     * Loads through a helper that returns the given font and gathers either the decoded metadata
     * or the failure. The loader must drop its callback after reporting, or the assert fails.
     */
    private static List<Object> loadEmoji(FontInfo font) {
        List<Object> told = new ArrayList<>();
        FontMetadataLoader loader = new FontMetadataLoader(RuntimeEnvironment.getApplication(), new FontHelper(font));
        loader.callback = new MetadataCallback() {
            @Override
            public void onLoaded(EmojiMetadata metadata) {
                told.add(StandardCharsets.US_ASCII.decode(metadata.data).toString());
            }

            @Override
            public void onFailed(Throwable throwable) {
                told.add(throwable);
            }
        };
        new TaskRunnable(10, loader).run();
        assertNull(loader.callback);
        return told;
    }

    /**
     * A status of 0 yields the "EMJI" data, a status of 1 fails with a message naming that status,
     * and a font with "name" instead of "meta" fails as well.
     */
    @Test
    public void kind10LoadsEmojiMetadataOrReportsWhyNot() throws Exception {
        assertEquals(Arrays.asList("EMJI"), loadEmoji(new FontInfo(font("meta"), 0)));
        List<Object> notOk = loadEmoji(new FontInfo(font("meta"), 1));
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) notOk.get(0)).getMessage());
        assertTrue(loadEmoji(new FontInfo(font("name"), 0)).get(0) instanceof Throwable);

        // With no callback set, the loader must not even fetch fonts, so the counting helper stays
        // at zero.
        int[] fetches = {0};
        FontMetadataLoader unheard = new FontMetadataLoader(RuntimeEnvironment.getApplication(), new FontHelper() {
            @Override
            public FontInfo[] fetchFonts(Context context) {
                fetches[0]++;
                return super.fetchFonts(context);
            }
        });
        new TaskRunnable(10, unheard).run();
        assertEquals(0, fetches[0]);
    }

    /**
     * Kind 14 passes false to setVisible, which appears as the boolean among the recorded calls;
     * kind 15 sends "hideSurveys" to Dart over the bridge's channel.
     */
    @Test
    public void kinds11To16CallTheirTargets() {
        List<Object> calls = new ArrayList<>();
        new TaskRunnable(11, new CallbackHolder((Callback) () -> calls.add("callback"))).run();
        new TaskRunnable(14, (VisibilityController) calls::add).run();
        new TaskRunnable(16, (SurveyManager) () -> calls.add("refresh")).run();
        assertEquals(Arrays.asList("callback", false, "refresh"), calls);

        BinaryMessenger messenger = new BinaryMessenger();
        new TaskRunnable(15, new SurveyBridge(new MethodChannel(messenger, "surveys"))).run();
        assertEquals("hideSurveys", messenger.toDart.get(0).method);
    }

    /**
     * Kind 12 finishes the proxy activity only while it is not destroyed; kind 13 finishes the
     * notification-opened activity.
     */
    @Test
    public void kinds12And13FinishOnlyARunningActivity() {
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class).setup().get();
        new TaskRunnable(12, proxy).run();
        assertTrue(proxy.isFinishing());
        ActivityController<ProxyActivity> destroyed = Robolectric.buildActivity(ProxyActivity.class).setup().destroy();
        new TaskRunnable(12, destroyed.get()).run();
        assertFalse(destroyed.get().isFinishing());

        NotificationOpenedActivityHMS opened = Robolectric.buildActivity(NotificationOpenedActivityHMS.class).setup().get();
        new TaskRunnable(13, opened).run();
        assertTrue(opened.isFinishing());
    }

    /**
     * Each precondition fails in turn and logs its reason: the messaging class cannot be loaded,
     * Firebase has no app, and the blank project id " " is rejected with no token stored. With
     * "project-1" the token comes from the messaging instance, and both values are stored.
     */
    @Test
    public void kind17RegistersThePushTokenOnlyWithAFirebaseProject() {
        AnalyticsConfig config = new AnalyticsConfig("events");
        PushRegistration withoutMessaging = new PushRegistration(new FirebaseTokenProvider("com.example.Missing", config));
        new TaskRunnable(17, withoutMessaging).run();
        assertTrue(logged("PostHog", "Firebase Messaging not found on the classpath"));

        PushRegistration registration = new PushRegistration(new FirebaseTokenProvider(FirebaseMessaging.class.getName(), config));
        new TaskRunnable(17, registration).run();
        assertTrue(logged("PostHog", "Firebase is not initialized"));
        FirebaseCore.initializeApp(new FirebaseCore.Options(" "));
        new TaskRunnable(17, registration).run();
        assertTrue(logged("PostHog", "Firebase project id is missing"));
        assertNull(registration.token);

        FirebaseCore.initializeApp(new FirebaseCore.Options("project-1"));
        new TaskRunnable(17, registration).run();
        assertEquals(FirebaseMessaging.getInstance(FirebaseCore.getInstance()).blockingGetToken(), registration.token);
        assertEquals("project-1", registration.projectId);
    }

    /**
     * Writes three entries in the legacy queue format, the first not JSON; clearing first lets
     * each scenario reuse the same file from scratch.
     */
    private static File legacyQueue(File folder) throws Exception {
        File file = new File(folder, "events.tmp");
        QueueFile queue = new QueueFile.Builder(file).forceLegacy(true).build();
        queue.clear();
        for (String entry : new String[]{"not json", "{\"event\":\"first\"}", "{\"event\":\"second\"}"}) {
            queue.add(entry.getBytes(StandardCharsets.UTF_8));
        }
        queue.close();
        return file;
    }

    /**
     * Reopens the file to count what a flush left behind.
     */
    private static int remaining(File file) throws Exception {
        try (QueueFile queue = new QueueFile.Builder(file).forceLegacy(true).build()) {
            return queue.size();
        }
    }

    private static List<String> names(List<PostHogEvent> batch) {
        List<String> names = new ArrayList<>();
        batch.forEach(event -> names.add(event.getEvent()));
        return names;
    }

    /**
     * A flush sends one batch of the two parsable events, drops the unparsable entry and empties
     * the file. With maxBatchSize 1, the two events take two more batches, the last holding
     * "second". A timeout leaves two entries for a retry; an HTTP 400 drops them and logs. Without
     * a network all three stay. A config whose file does not exist sends nothing and creates no
     * file.
     */
    @Test
    public void kind18SendsLegacyEventsInBatches() throws Exception {
        File folder = Files.createTempDirectory("legacy").toFile();
        AnalyticsConfig config = new AnalyticsConfig("events");
        config.legacyStoragePath = folder.getPath();
        AnalyticsApi api = new AnalyticsApi();
        TaskRunnable flush = new TaskRunnable(18, new LegacyEventFlusher(config, api));

        File file = legacyQueue(folder);
        flush.run();
        assertEquals(1, api.received.size());
        assertEquals(Arrays.asList("first", "second"), names(api.received.get(0)));
        assertEquals(0, remaining(file));

        legacyQueue(folder);
        config.maxBatchSize = 1;
        flush.run();
        assertEquals(3, api.received.size());
        assertEquals(Arrays.asList("second"), names(api.received.get(2)));
        config.maxBatchSize = 50;

        legacyQueue(folder);
        api.failure = new SocketTimeoutException("timeout");
        flush.run();
        assertEquals(2, remaining(file));
        api.failure = new HttpStatusException(400, "bad request");
        flush.run();
        assertEquals(0, remaining(file));
        assertTrue(logged("PostHog", "Flushing legacy events failed"));

        legacyQueue(folder);
        api.failure = null;
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        config.networkStatus = new ConnectivityStatus(manager);
        flush.run();
        assertTrue(logged("PostHog", "Network isn't connected."));
        assertEquals(3, remaining(file));

        AnalyticsConfig missing = new AnalyticsConfig("missing");
        missing.legacyStoragePath = folder.getPath();
        new TaskRunnable(18, new LegacyEventFlusher(missing, api)).run();
        assertEquals(3, api.received.size());
        assertFalse(new File(folder, "missing.tmp").exists());
    }

    /**
     * 750_000_000 nanoseconds is 750 milliseconds. The refresh time is read after run returns and
     * measured from before it, so run must wait at least that long and then refresh before
     * returning.
     */
    @Test
    public void kind19RefreshesAfter750Milliseconds() {
        long[] refreshedAt = {0};
        long start = System.nanoTime();
        new TaskRunnable(19, (DelayedRefresher) () -> refreshedAt[0] = System.nanoTime()).run();
        assertTrue(refreshedAt[0] - start >= 750_000_000L);
    }
}
