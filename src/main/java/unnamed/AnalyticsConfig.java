/*
 * Holds the analytics settings shared by the other classes: the logger, the connectivity check,
 * the storage names, the batch size limit, and a JSON serializer that is made on first use.
 */
package unnamed;

public final class AnalyticsConfig {
    public final EventLogger logger = new EventLogger();
    public ConnectivityStatus networkStatus;
    public String legacyStoragePath;
    public final String storageName;
    public int maxBatchSize = 50;
    private JsonSerializer serializer;

    public AnalyticsConfig(String storageName) {
        this.storageName = storageName;
    }

    /**
     * Synchronized so that concurrent first calls all get the same serializer instance.
     */
    public synchronized JsonSerializer serializer() {
        if (serializer == null) {
            serializer = new JsonSerializer();
        }
        return serializer;
    }
}
