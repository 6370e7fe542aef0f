// Stand-in for the Wear OS data layer: one data and one message client for the device.
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {

    /**
     * One static client; the real getters use the Context.
     */
    private static final DataClient dataClient = new DataClient();
    private static final MessageClient messageClient = new MessageClient();

    public static DataClient getDataClient(Context context) {
        return dataClient;
    }

    public static MessageClient getMessageClient(Context context) {
        return messageClient;
    }
}
