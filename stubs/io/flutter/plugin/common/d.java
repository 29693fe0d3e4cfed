// Stands in for Flutter's method call handler interface.
package io.flutter.plugin.common;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface d {
    void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException, GeneralSecurityException;
}
