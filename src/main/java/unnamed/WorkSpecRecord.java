/*
 * Pairs a work id with the constraint names it needs; the given set is stored as is.
 */
package unnamed;

import java.util.Set;

public final class WorkSpecRecord {
    public final String id;
    public final Set<String> constraints;

    public WorkSpecRecord(String id, Set<String> constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
