/*
 * Keeps the Flutter method channel that survey messages are sent over.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class SurveyBridge {
    public final MethodChannel channel;

    public SurveyBridge(MethodChannel channel) {
        this.channel = channel;
    }
}
