// Stand-in for the Wear OS data client: the watch reads the latest item at each path.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

public class DataClient {

    public final Map<String, PutDataRequest> items = new HashMap<>();

    /**
     * Stores synchronously; the real call returns a Task.
     */
    public void putDataItem(PutDataRequest request) {
        items.put(request.path, request);
    }
}
