// Stands in for OneSignal's application service: the application context.
package com.onesignal.core.internal.application.impl;

import android.content.Context;

public class ApplicationService {
    public final Context appContext;

    public ApplicationService(Context appContext) {
        this.appContext = appContext;
    }
}
