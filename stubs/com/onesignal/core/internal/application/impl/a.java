// Stands in for OneSignal's application service: the application context.
package com.onesignal.core.internal.application.impl;

import android.content.Context;

public class a {
    public final Context k;

    public a(Context k) {
        this.k = k;
    }
}
