// Stands in for OneSignal's activity that opens a notification from Huawei's push service.
package com.onesignal;

import android.app.Activity;

/**
 * Empty here, while the real activity handles the opened notification and then finishes.
 */
public class NotificationOpenedActivityHMS extends Activity {
}
