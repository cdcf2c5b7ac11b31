package com.qualefen.coreservice.client.messagedispatcher;

import android.os.Handler;
import android.os.Looper;

import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.client.StatusListener;

/**
 * The IStatusListener the service calls for one registered StatusListener. Each report is handed
 * to the listener on the dispatcher's Looper until the dispatcher is unregistered.
 */
public class StatusDispatcher extends IStatusListener.Stub {

    private final MessageDispatcher mDispatcher;
    private final Handler mHandler;
    private volatile StatusListener mListener;

    StatusDispatcher(MessageDispatcher dispatcher, Looper looper, StatusListener listener) {
        mDispatcher = dispatcher;
        mHandler = new Handler(looper);
        mListener = listener;
    }

    /**
     * Records the id the service gave on the listener and with the MessageDispatcher.
     */
    public void register(String id) {
        StatusListener listener = mListener;
        if (listener != null) {
            listener.setId(id);
        }
        mDispatcher.registerStatusDispatcher(id, this);
    }

    void unregister() {
        mListener = null;
    }

    @Override
    public void onStatusUpdate(final String type, final String data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StatusListener listener = mListener;
                if (listener != null) {
                    listener.onStatusUpdate(type, data);
                }
            }
        });
    }
}
