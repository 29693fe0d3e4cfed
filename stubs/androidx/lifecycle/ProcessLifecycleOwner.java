// Stands in for the process lifecycle owner: its counters, flags and event registry.
package androidx.lifecycle;

import unnamed.LifecycleRegistryHandle;

public class ProcessLifecycleOwner {
    public int g;
    public int h;
    public boolean i = true;
    public boolean j = true;
    public final LifecycleRegistryHandle l = new LifecycleRegistryHandle();
}
