/*
 * Runnable that turns FLAG_SECURE on or off for the main activity's window. While the flag is on,
 * screenshots and non-secure displays are blocked.
 */
package unnamed;

import android.view.WindowManager;

import xyz.welnenia.sikaram360.MainActivity;

public final class SecureFlagTask implements Runnable {
    public final boolean secure;
    public final MainActivity activity;

    public SecureFlagTask(boolean secure, MainActivity activity, int kind) {
        this.secure = secure;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // It changes the window, so it must run on the UI thread.
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
