// Stands in for WorkManager's constraint-tracking worker: the state its start task reads and sets.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.DelegateWorker;
import unnamed.ResultFuture;

/**
 * This class only holds fields, unlike the real one, which is a ListenableWorker that starts its
 * delegate itself.
 */
public class ConstraintTrackingWorker {
    public final Context appContext;
    public final WorkerParameters workerParams;
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();
    public DelegateWorker delegate;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
        this.workerParameters = workerParams;
    }
}
