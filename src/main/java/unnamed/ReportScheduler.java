package unnamed;

/**
 * Holds the reporter that owns it.
 */
public final class ReportScheduler {
    public final Reporter owner;

    public ReportScheduler(Reporter owner) {
        this.owner = owner;
    }
}
