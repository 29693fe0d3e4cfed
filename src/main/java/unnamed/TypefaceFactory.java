/*
 * Builds an Android Typeface from a font file opened through the content resolver, via one shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    // A typeface from the first font's file, or null when the file can't be opened.
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts) {
        // Only fonts[0] is read, so an empty array throws; try-with-resources closes the
        // descriptor once the typeface is built.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return new Typeface.Builder(descriptor.getFileDescriptor()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
