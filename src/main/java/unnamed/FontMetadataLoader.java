/*
 * Fetches font info through a helper and keeps a metadata callback guarded by a lock.
 */
package unnamed;

import android.content.Context;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public MetadataCallback callback;
    public final Context context;
    public final FontHelper fontHelper;

    public FontMetadataLoader(Context context, FontHelper fontHelper) {
        this.context = context;
        this.fontHelper = fontHelper;
    }

    public FontInfo retrieveFontInfo() {
        FontInfo[] fonts = fontHelper.fetchFonts(context);
        // A null or empty fetch result throws instead of returning null, and only the first font
        // is ever used.
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        // The callback is cleared under the same lock object that guards it.
        synchronized (lock) {
            callback = null;
        }
    }
}
