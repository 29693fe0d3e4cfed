// Stands in for WorkManager's worker parameters: id, input data, background executor, worker factory.
package androidx.work;

import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.DelegateWorkerFactory;

public final class WorkerParameters {
    public final UUID a;
    public final Bundle b;
    public final Executor c;
    public final DelegateWorkerFactory e;

    public WorkerParameters(UUID a, Bundle b, Executor c, DelegateWorkerFactory e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
