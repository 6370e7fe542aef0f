// Stand-in for the Wear OS message client: what the watch sends reaches every listener.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.List;

public class MessageClient {

    private final List<OnMessageReceivedListener> listeners = new ArrayList<>();

    public void addListener(OnMessageReceivedListener listener) {
        listeners.add(listener);
    }

    /**
     * The real client has no such method; this one delivers synchronously to every listener.
     */
    public void send(String path, byte[] data) {
        for (OnMessageReceivedListener listener : listeners) {
            listener.onMessageReceived(new MessageEvent(path, data));
        }
    }

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent event);
    }
}
