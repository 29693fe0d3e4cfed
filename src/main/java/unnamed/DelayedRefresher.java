/*
 * A single refresh action with no arguments or result.
 */
package unnamed;

public interface DelayedRefresher {
    void refresh();
}
