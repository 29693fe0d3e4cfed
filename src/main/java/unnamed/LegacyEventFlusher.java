/*
 * Pairs the config with the API used for flushing legacy queued events.
 */
package unnamed;

public final class LegacyEventFlusher {
    public final AnalyticsConfig config;
    public final AnalyticsApi api;

    public LegacyEventFlusher(AnalyticsConfig config, AnalyticsApi api) {
        this.config = config;
        this.api = api;
    }

    // Drops an entry that can't be read, so it doesn't hold up the rest.
    public void skipEntry(QueueIterator iterator, Throwable cause) {
        config.logger.log("Event skipped due to error: " + cause + ".");
        try {
            // A failed remove is only logged, so the entry may stay in the queue and be read
            // again.
            iterator.remove();
        } catch (Throwable t) {
            config.logger.log("Failed to remove event: " + t + ".");
        }
    }
}
