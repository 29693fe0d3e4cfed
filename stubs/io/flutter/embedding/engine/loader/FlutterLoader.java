// Stands in for the Flutter engine's loader.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    public final FlutterJNI flutterJni;

    public FlutterLoader(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
