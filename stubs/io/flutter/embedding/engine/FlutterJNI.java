// Stands in for the Flutter engine's native interface.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        // Only records the call, while the real method prefetches fonts in native code.
        fontManagerPrefetched = true;
    }
}
