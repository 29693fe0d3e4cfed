// Stands in for the Flutter activity that hosts the engine.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterHostActivity extends Activity {
    public final BinaryMessenger messenger = new BinaryMessenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flutter instead gives configureFlutterEngine a whole FlutterEngine, not just its
        // messenger.
        configureFlutterEngine(messenger);
    }

    public void configureFlutterEngine(BinaryMessenger messenger) {
    }
}
