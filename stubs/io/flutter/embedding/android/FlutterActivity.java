// Stand-in for the Flutter activity: makes one engine on create and configures it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    /**
     * A public field here; the real activity offers getFlutterEngine().
     */
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    // There are no plugins to register.
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
