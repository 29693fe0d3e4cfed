/*
 * Wraps the byte buffer that holds the parsed emoji metadata.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    public final ByteBuffer data;

    public EmojiMetadata(ByteBuffer data) {
        this.data = data;
    }
}
