// Stands in for a helper that the shrinker moved into Sentry's package.
package io.sentry;

public final class h1 {
    public static void d(String message, String value) {
        throw new IllegalArgumentException(message + value);
    }
}
