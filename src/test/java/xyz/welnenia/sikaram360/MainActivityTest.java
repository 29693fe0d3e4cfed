/*
 * Tests MainActivity's two Flutter method channels, device identity and screen protection, by
 * calling the handlers the activity registered on its messenger and reading each reply from a
 * RecordingResult. Calls that the activity sends to Dart are read from the messenger's toDart
 * list. Robolectric builds and destroys the activity, and an extra AndroidKeyStore provider is
 * installed before each test so the identity code can create and use keys.
 */
package xyz.welnenia.sikaram360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;

import java.security.Security;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void installKeystore() {
        // Security.addProvider ignores a provider whose name is already registered, so running
        // this before every test still adds it only once.
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private static RecordingResult call(MainActivity activity, String channel, String method, Object arguments) throws Exception {
        RecordingResult reply = new RecordingResult();
        // If no handler is registered for the channel, get returns null and this line throws
        // NullPointerException.
        activity.messenger.handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    @Test
    public void deviceIdentityIsMadeOnceAndStoredEncrypted() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String id = (String) call(controller.get(), "app/device_identity", "getOrCreate", null).value;
        // The identifier is 32 lowercase hex digits, and the same value must come back on the
        // second call and again after a relaunch.
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, call(controller.get(), "app/device_identity", "getOrCreate", null).value);
        controller.destroy();

        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(id, call(relaunched, "app/device_identity", "getOrCreate", null).value);
        // No stored preference value may contain the identifier in plain text, so it has to be
        // saved encrypted.
        for (Object stored : relaunched.getSharedPreferences("device_identity", Context.MODE_PRIVATE).getAll().values()) {
            assertFalse(String.valueOf(stored).contains(id));
        }
        assertTrue(call(relaunched, "app/device_identity", "delete", null).notImplemented);
    }

    @Test
    public void setSecureTogglesTheWindowFlag() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingResult reply = call(activity, "app/screen_protector", "setSecure", Collections.singletonMap("secure", true));
        assertNull(reply.value);
        assertFalse(reply.notImplemented);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        call(activity, "app/screen_protector", "setSecure", Collections.singletonMap("secure", false));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        call(activity, "app/screen_protector", "setSecure", Collections.singletonMap("secure", true));
        // Null arguments make argument("secure") return null, and the test expects that to clear
        // the flag rather than keep it set.
        call(activity, "app/screen_protector", "setSecure", null);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // A method name the channel does not handle, such as lock, answers notImplemented.
        assertTrue(call(activity, "app/screen_protector", "lock", null).notImplemented);
    }

    @Test
    public void externalDisplayIsReportedAndSentOnChange() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(false, call(activity, "app/screen_protector", "getExternalDisplayState", null).value);
        assertTrue(activity.messenger.toDart.isEmpty());

        // Adding a display and then idling the main looper delivers the display listener callback
        // before the next query.
        int displayId = ShadowDisplayManager.addDisplay("w100dp-h200dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, call(activity, "app/screen_protector", "getExternalDisplayState", null).value);
        ShadowDisplayManager.removeDisplay(displayId);
        shadowOf(Looper.getMainLooper()).idle();
        // Each change sends one externalDisplayChanged call: true when the display is added and
        // false when it is removed.
        assertEquals(2, activity.messenger.toDart.size());
        assertEquals("externalDisplayChanged", activity.messenger.toDart.get(0).method);
        assertEquals(true, activity.messenger.toDart.get(0).arguments);
        assertEquals(false, activity.messenger.toDart.get(1).arguments);

        // After destroy, a new display must send nothing, so the listener has to be unregistered
        // when the activity is destroyed.
        controller.destroy();
        ShadowDisplayManager.addDisplay("w100dp-h200dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.messenger.toDart.size());
    }
}
