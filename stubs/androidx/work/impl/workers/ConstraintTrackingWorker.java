// Stands in for WorkManager's constraint-tracking worker: the state its start task reads and sets.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.DelegateWorker;
import unnamed.ResultFuture;

public class ConstraintTrackingWorker {
    public final Context g;
    public final WorkerParameters h;
    public final WorkerParameters k;
    public final Object l = new Object();
    public volatile boolean m;
    public final ResultFuture n = new ResultFuture();
    public DelegateWorker o;

    public ConstraintTrackingWorker(Context g, WorkerParameters h) {
        this.g = g;
        this.h = h;
        this.k = h;
    }
}
