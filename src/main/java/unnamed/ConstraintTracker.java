/*
 * Keeps a list of work specs and answers whether every constraint of a given id is in the met set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConstraintTracker {
    public final Set<String> met;
    private final List<WorkSpecRecord> tracked = new ArrayList<>();

    public ConstraintTracker(Set<String> met, Object callback) {
        this.met = met;
    }

    /**
     * Replaces the whole tracked list, so specs passed earlier are dropped.
     */
    public void replace(List<WorkSpecRecord> specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    // An id that is not tracked has nothing to wait for.
    public boolean areAllConstraintsMet(String id) {
        for (WorkSpecRecord spec : tracked) {
            // Several specs may share an id, and any one with an unmet constraint gives false. For
            // example, met {network} against constraints [network, charging] gives false.
            if (spec.id.equals(id) && !met.containsAll(spec.constraints)) {
                return false;
            }
        }
        return true;
    }
}
