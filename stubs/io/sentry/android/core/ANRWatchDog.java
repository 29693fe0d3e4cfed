// Stands in for Sentry's ANR watchdog: the last tick and the reported flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ANRWatchDog {
    public volatile long lastKnownActiveUiTimestampMs;
    public final AtomicBoolean reported = new AtomicBoolean();
}
