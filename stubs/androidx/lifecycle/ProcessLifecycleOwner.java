// Stands in for the process lifecycle owner: its counters, flags and event registry.
package androidx.lifecycle;

import unnamed.LifecycleRegistryHandle;

/**
 * It has a public constructor here, while the real class is a process-wide singleton reached
 * through get().
 */
public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistryHandle registry = new LifecycleRegistryHandle();
}
