/*
 * Holds entries waiting to run plus a failure; once failure is set, further entries stay unrun.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskBuffer {
    public final ArrayList<PendingEntry> pending = new ArrayList<>();
    public Throwable failure;
}
