/*
 * Listens for display changes and has the main activity recompute its external display state on
 * each one. Added, removed and changed events all take the same path and ignore the display id, so
 * the activity must work out the current state by itself.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import xyz.welnenia.sikaram360.MainActivity;

public final class ExternalDisplayListener implements DisplayManager.DisplayListener {
    public final MainActivity activity;

    public ExternalDisplayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }
}
