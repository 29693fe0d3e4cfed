/*
 * Holds the Flutter loader it was built with and has no behaviour of its own.
 */
package unnamed;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FontPrefetchTask {
    public final FlutterLoader loader;

    public FontPrefetchTask(FlutterLoader loader) {
        this.loader = loader;
    }
}
