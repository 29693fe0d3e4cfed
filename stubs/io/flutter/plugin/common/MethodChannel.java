// Stands in for Flutter's MethodChannel: handlers go to the messenger, calls to Dart are recorded on it.
package io.flutter.plugin.common;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws IOException, GeneralSecurityException;
    }

    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        // It records the call and never answers the callback, while Flutter sends the call to Dart
        // and reports the reply.
        messenger.toDart.add(new MethodCall(method, arguments));
    }
}
