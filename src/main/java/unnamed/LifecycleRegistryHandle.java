package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records lifecycle events in arrival order and keeps duplicates.
 */
public final class LifecycleRegistryHandle {
    public final List<LifecycleEvent> events = new ArrayList<>();

    public void handleEvent(LifecycleEvent event) {
        events.add(event);
    }
}
