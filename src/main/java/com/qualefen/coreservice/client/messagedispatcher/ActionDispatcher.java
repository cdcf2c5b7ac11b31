/*
 * Relays one action's callbacks from the core service to the app's ActionListener: each of the
 * three calls captures its arguments in a Runnable and posts it to a Handler on the Looper given
 * at construction, so the listener runs on that thread in the order the calls were posted.
 */
package com.qualefen.coreservice.client.messagedispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.listener.IActionListener;

/**
 * The IActionListener the service calls for one action. Each call is handed to the app's
 * ActionListener on the dispatcher's Looper.
 */
public class ActionDispatcher extends IActionListener.Stub {

    private final Handler mHandler;
    private final ActionListener mListener;

    /**
     * Package-private: MessageDispatcher builds these, passing the main Looper unless another is
     * given.
     */
    ActionDispatcher(Looper looper, ActionListener listener) {
        mHandler = new Handler(looper);
        mListener = listener;
    }

    @Override
    public void onResult(final int status, final String response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A RemoteException thrown by the app's listener is printed and dropped, so it
                // never escapes into the Looper's message loop.
                try {
                    mListener.onResult(status, response);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onError(final int code, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mListener.onError(code, message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStatusUpdate(final int status, final String data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mListener.onStatusUpdate(status, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
