// Stand-in for the Flutter activity (shrunk name): makes one engine on create and configures it.
package p7;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class d_2 extends Activity {

    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        E(flutterEngine);
    }

    // There are no plugins to register.
    public void E(FlutterEngine flutterEngine) {
    }
}
