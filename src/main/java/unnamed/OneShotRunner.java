/*
 * Keeps one pending runnable in a public mutable field.
 */
package unnamed;

public final class OneShotRunner {
    public Runnable pending;
}
