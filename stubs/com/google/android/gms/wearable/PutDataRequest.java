// Stand-in for the Wear OS data request.
package com.google.android.gms.wearable;

public class PutDataRequest {

    public final String path;
    /**
     * The real request stores serialized bytes instead.
     */
    public final DataMap dataMap = new DataMap();
    public boolean urgent;

    PutDataRequest(String path) {
        this.path = path;
    }

    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }
}
