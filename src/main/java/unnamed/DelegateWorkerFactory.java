/*
 * Builds a worker from a class name through reflection.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class DelegateWorkerFactory {
    // Makes the named worker through its (Context, WorkerParameters) constructor; null when that fails.
    public static DelegateWorker createWorker(Context context, String className, WorkerParameters parameters) {
        // Every failure ends in a log line and a null result: an unknown class, a class that is
        // not a DelegateWorker, a missing constructor, or an exception thrown inside it. Callers
        // must check for null.
        try {
            return Class.forName(className).asSubclass(DelegateWorker.class)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (Throwable t) {
            WorkLogger.get().error(WorkerTags.TAG, "Could not instantiate " + className + ": " + t);
            return null;
        }
    }
}
