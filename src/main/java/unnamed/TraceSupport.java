/*
 * Holds a static int marker, zero until assigned.
 */
package unnamed;

public final class TraceSupport {
    public static int marker;
}
