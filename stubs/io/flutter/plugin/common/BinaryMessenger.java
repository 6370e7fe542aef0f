// Stand-in for Flutter's messenger, playing the Dart side; no codec, no engine.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {

    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    // Each method the app invoked on Dart.
    public final List<MethodCall> invoked = new ArrayList<>();

    public final List<Object> replies = new ArrayList<>();

    // Dart calls a method on a channel.
    public void send(String channel, MethodCall call) {
        // A channel with no handler throws here; Flutter replies empty.
        handlers.get(channel).onMethodCall(call, replies::add);
    }
}
