/*
 * Bridges a Flutter UI and a paired Wear OS watch in both directions. Any call on the
 * "squabbitWatchChannel" method channel has its argument map written as one urgent data item at
 * path /watchState. Messages from the watch on path /watchAction carry a JSON object of string
 * values. That object is decoded, numeric strings are turned into Integers, and the result is sent
 * back to Dart as a "watchAction" call. The Wearable data client is only created on first use.
 */
package com.galralix.squabbit;

import android.util.Log;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.text.Charsets;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class MainActivity extends FlutterActivity {

    /**
     * Holds the DataClient; WatchClientFactory runs only on the first getDataClient call.
     */
    public final Lazy dataClient = LazyKt.lazy(new WatchClientFactory());

    public final DataClient getDataClient() {
        return (DataClient) dataClient.getValue();
    }

    /**
     * Gives null instead of throwing, e.g. "12" gives 12, "-3" gives -3, and "12.5", "abc" or null
     * give null.
     */
    public final Integer parseIntOrNull(String text) {
        try {

            return Integer.parseInt(text);
        } catch (NumberFormatException e) {

            return null;
        }
    }

    /**
     * Arguments that are not a Map are printed and dropped without writing. Values other than
     * String, Integer, Double or Boolean (e.g. Long or List) are skipped. A non-String key fails
     * the cast and lands in the catch below.
     */
    public final void saveWatchState(MethodCall args) {
        Object argsObj = args.arguments;
        Map argsMap = argsObj instanceof Map ? (Map) argsObj : null;
        if (argsMap == null) {
            System.out.print("Invalid args");
            return;
        }

        try {

            // Every call writes to this same path, so each write replaces the item's previous map.
            PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/watchState");

            for (Object entryObj : argsMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                String key = (String) entry.getKey();
                Object value = entry.getValue();

                if (value instanceof String) {
                    putDataMapReq.getDataMap().putString(key, (String) value);
                } else if (value instanceof Integer) {
                    putDataMapReq.getDataMap().putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    putDataMapReq.getDataMap().putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    putDataMapReq.getDataMap().putBoolean(key, (Boolean) value);
                }
            }

            // Urgent requests ask the Data Layer to sync now rather than batch the change.
            PutDataRequest putDataReq = putDataMapReq.asPutDataRequest().setUrgent();

            // The returned Task is not awaited, so the catch only sees exceptions thrown while
            // building the request.
            getDataClient().putDataItem(putDataReq);

        } catch (Exception e) {
            Log.d("putDataTask", "Saving DataItem failed: " + e);
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        System.out.print("config flutter engine");

        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "squabbitWatchChannel");
        // call.method is not checked: every call is treated as a save and answered with
        // success(null), even when saveWatchState skipped the write.
        channel.setMethodCallHandler((call, result) -> {
            System.out.print("received message " + call.method);
            saveWatchState(call);
            result.success(null);
        });

        // setup receiver for messages sent from watch

        Wearable.getMessageClient(this).addListener(msg -> {
            // Messages on any other path are ignored.
            if ("/watchAction".equals(msg.getPath())) {
                String dataJson = new String(msg.getData(), Charsets.UTF_8);
                // decode JSON into map of string key -> string value
                Json.Default format = Json.Default;
                SerializersModule serializer = format.getSerializersModule();
                KType type = Reflection.typeOf(
                        Map.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)),
                        KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))
                );
                // The payload must be a JSON object whose values are all strings, e.g.
                // {"score":"3","name":"a"}.
                Map decoded = (Map) format.decodeFromString(SerializersKt.serializer(serializer, type), dataJson);

                // try to parse any integer values
                Collection mapped = new ArrayList(decoded.size());
                for (Object entryObj : decoded.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    String objValue = (String) entry.getValue();
                    Integer value = parseIntOrNull(objValue);
                    // Tracing the example above, "3" becomes the Integer 3 while "a" stays a
                    // String, giving {score=3, name=a}.
                    mapped.add(new Pair(entry.getKey(), value != null ? value : entry.getValue()));
                }
                Map responseData = MapsKt.toMap(mapped);
                // Dart receives one argument map whose only key, "data", holds the converted map.
                channel.invokeMethod("watchAction", MapsKt.mapOf(TuplesKt.to("data", responseData)));
            }
        });
    }

    // Lazily creates the Wearable data client for this activity
    private final class WatchClientFactory extends Lambda<DataClient> implements Function0<DataClient> {

        WatchClientFactory() {
            super(0);
        }

        /**
         * Bound to this activity as context; invoked once through the lazy delegate.
         */
        @Override
        public final DataClient invoke() {
            return Wearable.getDataClient(MainActivity.this);
        }
    }
}
