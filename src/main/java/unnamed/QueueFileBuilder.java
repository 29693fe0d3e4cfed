package unnamed;

import com.squareup.tape2.QueueFile;

import java.io.File;
import java.io.IOException;

/**
 * Builds an EventQueueFile over the given file. forceLegacy defaults to false and makes tape2 use
 * its older file format.
 */
public final class QueueFileBuilder {
    public final File file;
    public boolean forceLegacy;

    public QueueFileBuilder(int ignored, File file) {
        this.file = file;
    }

    public EventQueueFile build() throws IOException {
        return new EventQueueFile(new QueueFile.Builder(file).forceLegacy(forceLegacy).build());
    }
}
