// Stands in for WorkManager's worker parameters: id, input data, background executor, worker factory.
package androidx.work;

import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.DelegateWorkerFactory;

public final class WorkerParameters {
    public final UUID id;
    /**
     * The input data is an Android Bundle here, while the real class holds WorkManager's Data.
     */
    public final Bundle inputData;
    public final Executor backgroundExecutor;
    public final DelegateWorkerFactory workerFactory;

    public WorkerParameters(UUID id, Bundle inputData, Executor backgroundExecutor, DelegateWorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
        this.workerFactory = workerFactory;
    }
}
