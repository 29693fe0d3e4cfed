// Stands in for the Flutter engine's messenger and the Dart side behind it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /**
     * Unlike Flutter's interface, which carries messages to Dart, this only keeps handlers and
     * records outgoing calls.
     */
    public final List<MethodCall> toDart = new ArrayList<>();
}
