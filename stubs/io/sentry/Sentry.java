// Stands in for Sentry's start-up clean-up of its cache folder.
package io.sentry;

import java.io.File;

public final class Sentry {
    public static void f(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child);
            }
        }
        folder.delete();
    }
}
