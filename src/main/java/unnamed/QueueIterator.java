/*
 * Iterates a queue file's entries in order, oldest first.
 */
package unnamed;

import java.util.Iterator;

public final class QueueIterator implements Iterator<byte[]> {
    public final EventQueueFile queueFile;
    private final Iterator<byte[]> entries;

    public QueueIterator(EventQueueFile queueFile) {
        this.queueFile = queueFile;
        this.entries = queueFile.file.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public byte[] next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
        // The cached count is refreshed after each removal, so EventQueueFile.elementCount stays
        // correct during iteration.
        queueFile.elementCount = queueFile.file.size();
    }
}
