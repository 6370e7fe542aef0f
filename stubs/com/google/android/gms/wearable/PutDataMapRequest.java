// Stand-in for the Wear OS data map request.
package com.google.android.gms.wearable;

public class PutDataMapRequest {

    private final PutDataRequest request;

    private PutDataMapRequest(String path) {
        request = new PutDataRequest(path);
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return request.dataMap;
    }

    /**
     * The real method builds a new request; this one returns a shared request.
     */
    public PutDataRequest asPutDataRequest() {
        return request;
    }
}
