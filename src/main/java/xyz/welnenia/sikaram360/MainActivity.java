/*
 * Hosts the Flutter engine and tells the Dart side whether a display other than the built-in one
 * is attached. configureFlutterEngine registers two method channels and keeps the second in a
 * field. It then registers a display listener on a main-thread handler and takes a first reading.
 * updateExternalDisplayState sends "externalDisplayChanged" only when a fresh scan differs from
 * the stored flag. onDestroy unregisters the listener and clears the shared fields.
 */
package xyz.welnenia.sikaram360;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import unnamed.ExternalDisplayListener;
import unnamed.FlutterHostActivity;
import unnamed.KeystoreMethodCallHandler;

public final class MainActivity extends FlutterHostActivity {
    public final String screenProtectorChannelName;
    public final String deviceIdentityChannelName;
    public static final int DEFAULT_DISPLAY_ID;
    public MethodChannel channel;
    public DisplayManager displayManager;
    public ExternalDisplayListener displayListener;
    public final Handler mainHandler;
    /**
     * Starts false, so the first reading sends a message only if an external display is already
     * present.
     */
    public boolean externalDisplayConnected;

    static {
        DEFAULT_DISPLAY_ID = 0;
    }

    public MainActivity() {
        this.screenProtectorChannelName = "app/screen_protector";
        this.deviceIdentityChannelName = "app/device_identity";
        // Bound to the main looper so display callbacks run on the main thread, the same thread
        // that invokes the channel.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void configureFlutterEngine(BinaryMessenger messenger) {
        new MethodChannel(messenger, deviceIdentityChannelName).setMethodCallHandler(new KeystoreMethodCallHandler(this, 0));
        channel = new MethodChannel(messenger, screenProtectorChannelName);
        channel.setMethodCallHandler(new KeystoreMethodCallHandler(this, 1));
        displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        displayListener = new ExternalDisplayListener(this);
        displayManager.registerDisplayListener(displayListener, mainHandler);
        // Runs only after channel and displayManager are assigned, because
        // updateExternalDisplayState returns early while displayManager is null.
        updateExternalDisplayState(this);
    }

    public static final void updateExternalDisplayState(MainActivity activity) {
        DisplayManager displayManager = activity.displayManager;
        if (displayManager != null) {
            boolean connected = hasExternalDisplay(displayManager);
            // Example: displays 0 and 2 both valid gives true; a stored false becomes true and one
            // message goes out. A repeated callback that again reads true sends nothing.
            if (connected != activity.externalDisplayConnected) {
                activity.externalDisplayConnected = connected;
                MethodChannel channel = activity.channel;
                if (channel != null) {
                    channel.invokeMethod("externalDisplayChanged", connected, null);
                }
            }
        }
    }

    public static boolean hasExternalDisplay(DisplayManager manager) {
        try {
            Display[] displays = manager.getDisplays();
            for (Display display : displays) {
                // Any valid display other than the built-in one (id 0) counts as external.
                if (display.getDisplayId() != DEFAULT_DISPLAY_ID && display.isValid()) {
                    return true;
                }
            }
        } catch (SecurityException e) {}
        // Also reached when getDisplays throws SecurityException, so that failure reads as no
        // external display.
        return false;
    }

    @Override
    public final void onDestroy() {
        DisplayManager displayManager = this.displayManager;
        if (displayManager != null) {
            ExternalDisplayListener displayListener = this.displayListener;
            if (displayListener != null) {
                displayManager.unregisterDisplayListener(displayListener);
            }
        }
        // With these fields null, any later updateExternalDisplayState call does nothing.
        this.displayManager = null;
        this.displayListener = null;
        channel = null;
        super.onDestroy();
    }
}
