// Stands in for Sentry's ANR watchdog: the last tick and the reported flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class a {
    public volatile long n;
    public final AtomicBoolean o = new AtomicBoolean();
}
