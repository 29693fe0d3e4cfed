/*
 * Walks an OpenType font buffer to find the emoji metadata blob, and throws IOException when no
 * such blob is found.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataParser {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    // Finds the "meta" table in the OpenType table directory and answers its "Emji" data map.
    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        // duplicate leaves the caller's position and limit untouched. All reads are big-endian, as
        // OpenType requires.
        ByteBuffer data = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is an unsigned 16-bit value, hence the mask.
        int tableCount = data.getShort(4) & 0xFFFF;
        for (int table = 0; table < tableCount; table++) {
            // Table records start at offset 12 and are 16 bytes each, so table 2's record sits at
            // 12 + 32 = 44. Its offset field is at record + 8.
            int record = 12 + 16 * table;
            if (data.getInt(record) == META_TAG) {
                int meta = data.getInt(record + 8);
                int mapCount = data.getInt(meta + 12);
                for (int map = 0; map < mapCount; map++) {
                    // The map count is at meta + 12, and 12-byte map entries start at meta + 16.
                    // Each entry holds a tag, an offset from meta and a length.
                    int entry = meta + 16 + 12 * map;
                    if (data.getInt(entry) == EMJI_TAG) {
                        int start = meta + data.getInt(entry + 4);
                        // For example, offset 100 and length 40 give a slice of exactly bytes 100
                        // through 139.
                        data.limit(start + data.getInt(entry + 8)).position(start);
                        return data.slice();
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
