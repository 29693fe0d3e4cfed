/*
 * Pairs the messaging class name with the analytics config. It holds state only.
 */
package unnamed;

public final class FirebaseTokenProvider {
    public final String messagingClassName;
    public final AnalyticsConfig config;

    public FirebaseTokenProvider(String messagingClassName, AnalyticsConfig config) {
        this.messagingClassName = messagingClassName;
        this.config = config;
    }
}
