// Stands in for Flutter's reply to a method call: what the Dart side gets back.
package io.flutter.plugin.common;

public class a implements MethodChannel.Result {
    public Object value;
    public boolean notImplemented;

    public void a(Object value) {
        this.value = value;
    }

    public void b() {
        this.notImplemented = true;
    }
}
