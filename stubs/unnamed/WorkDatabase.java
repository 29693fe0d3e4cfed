// Stands in for WorkManager's database: the work specs, kept in memory.
package unnamed;

public final class WorkDatabase {
    private final WorkSpecStore workSpecs = new WorkSpecStore();

    public WorkSpecStore workSpecDao() {
        return workSpecs;
    }
}
