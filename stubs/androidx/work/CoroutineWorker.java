// Stands in for WorkManager's CoroutineWorker: its result future and its coroutine job.
package androidx.work;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import unnamed.ResultFuture;

/**
 * This class is concrete with no arguments, unlike the real one, which is abstract and built from
 * a context and worker parameters.
 */
public class CoroutineWorker {
    public final ResultFuture future = new ResultFuture();
    public final CompletableJob job = JobKt.Job(null);
}
