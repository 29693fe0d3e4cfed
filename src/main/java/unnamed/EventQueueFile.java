/*
 * Wraps a tape2 queue file and caches its element count.
 */
package unnamed;

import com.squareup.tape2.QueueFile;

import java.io.IOException;

public final class EventQueueFile {
    public final QueueFile file;
    public int elementCount;

    public EventQueueFile(QueueFile file) {
        this.file = file;
        this.elementCount = file.size();
    }

    public void removeFirst() throws IOException {
        file.remove();
        // The count is reread from the file after every removal, so it can't drift.
        // QueueIterator.remove does the same.
        elementCount = file.size();
    }

    public void close() throws IOException {
        file.close();
    }
}
