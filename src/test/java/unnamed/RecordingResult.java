/*
 * Records what a MethodChannel.Result receives so a test can assert on it afterwards.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

// The reply the Dart side would get from a method call.
public final class RecordingResult implements MethodChannel.Result {
    public Object value;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        // Each success overwrites the previous value, so only the last reply is kept.
        value = result;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }
}
