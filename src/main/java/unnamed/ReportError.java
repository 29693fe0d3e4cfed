package unnamed;

/**
 * Checked exception with no message and no fields.
 */
public final class ReportError extends Exception {
}
