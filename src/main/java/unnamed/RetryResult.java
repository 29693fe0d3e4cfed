/*
 * Empty marker set as the worker's result when its constraints became unmet.
 */
package unnamed;

public final class RetryResult {
}
