// Stands in for the downloadable-fonts provider: serves the fonts it was given.
package unnamed;

import android.content.Context;

public class FontHelper {
    public final FontInfo[] fonts;

    public FontHelper(FontInfo... fonts) {
        this.fonts = fonts;
    }

    public FontInfo[] fetchFonts(Context context) {
        return fonts;
    }
}
