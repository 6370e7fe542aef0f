// Stand-in for the Wear OS data map.
package com.google.android.gms.wearable;

import java.util.HashMap;

/**
 * Unlike the real DataMap, this is a HashMap.
 */
public class DataMap extends HashMap<String, Object> {

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
