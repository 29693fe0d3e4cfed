// Stands in for the crash-report uploader: a flush is only counted.
package unnamed;

public final class Reporter {
    public static int flushes;
    public final Object reference;

    public Reporter(Object target) {
        this.reference = new ReferenceHolder(target);
    }

    public static void flush() {
        flushes++;
    }
}
