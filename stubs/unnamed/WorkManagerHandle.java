// Stands in for the WorkManager runtime: one per process, with its database and the constraints met now.
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkManagerHandle {
    private static WorkManagerHandle instance;
    public final WorkDatabase database = new WorkDatabase();
    public final Set<String> trackers = ConcurrentHashMap.newKeySet();

    public static synchronized WorkManagerHandle getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerHandle();
        }
        return instance;
    }
}
