// Stands in for Flutter's MethodChannel: handlers go to the messenger, calls to Dart are recorded on it.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
    }

    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(d handler) {
        messenger.handlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.toDart.add(new MethodCall(method, arguments));
    }
}
