/*
 * Robolectric tests of MainActivity's watch bridge, each run on a new activity whose engine
 * messenger plays Dart. Calls go in through dart.send and come back as dart.replies or as data
 * client items keyed by path. Watch messages go in through the message client and show up in
 * dart.invoked.
 */
package com.galralix.squabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private BinaryMessenger dart;

    @Before
    public void start() {
        // setup() runs onCreate, which builds the engine and calls configureFlutterEngine, so the
        // channel handler exists before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.flutterEngine.getDartExecutor().getBinaryMessenger();
    }

    @Test
    public void startConfiguresTheEngine() {
        assertTrue(dart.handlers.containsKey("squabbitWatchChannel"));
    }

    @Test
    public void sendsWatchState() {
        dart.send("squabbitWatchChannel", new MethodCall("save", Map.of("s", "a", "i", 1, "d", 1.5, "b", true, "l", 2L)));
        PutDataRequest request = activity.getDataClient().items.get("/watchState");
        assertTrue(request.urgent);
        assertEquals(1, dart.replies.size());
        // Five entries go in and four must come out: the Long under "l" must not reach the data
        // map.
        assertEquals(Map.of("s", "a", "i", 1, "d", 1.5, "b", true), request.dataMap);
    }

    @Test
    public void sendsNothingForBadArguments() {
        // Cleared first so the emptiness check sees only what these two calls write.
        activity.getDataClient().items.clear();
        dart.send("squabbitWatchChannel", new MethodCall("save", "not a map"));
        dart.send("squabbitWatchChannel", new MethodCall("save", Map.of(1, "a")));
        assertTrue(activity.getDataClient().items.isEmpty());
    }

    @Test
    public void receivesWatchActions() {
        Wearable.getMessageClient(activity).send("/other", "{}".getBytes());
        Wearable.getMessageClient(activity).send("/watchAction", "{\"n\":\"42\",\"s\":\"4.5\"}".getBytes());
        assertEquals(1, dart.invoked.size());
        assertEquals("watchAction", dart.invoked.get(0).method);
        // The "/other" message must be ignored, and "42" must arrive as the integer 42 while "4.5"
        // stays a string.
        assertEquals(Map.of("data", Map.of("n", 42, "s", "4.5")), dart.invoked.get(0).arguments);
    }
}
