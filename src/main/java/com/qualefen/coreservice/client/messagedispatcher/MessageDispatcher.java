package com.qualefen.coreservice.client.messagedispatcher;

import android.os.Looper;

import com.qualefen.coreservice.client.StatusListener;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.listener.IActionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the app's listeners in Binder stubs for the service. Each stub hands the service's calls
 * to its listener on a Looper: the main Looper unless another is given. Status dispatchers are
 * kept by the id the service gave them, so that unregistering finds and drops them.
 */
public class MessageDispatcher {

    private final Map<String, StatusDispatcher> mStatusDispatchers = new HashMap<>();

    public IActionListener obtainActionDispatcher(ActionListener listener) {
        return obtainActionDispatcher(Looper.getMainLooper(), listener);
    }

    public IActionListener obtainActionDispatcher(Looper looper, ActionListener listener) {
        return new ActionDispatcher(looper, listener);
    }

    public StatusDispatcher obtainStatusDispatcher(StatusListener listener) {
        return obtainStatusDispatcher(Looper.getMainLooper(), listener);
    }

    public StatusDispatcher obtainStatusDispatcher(Looper looper, StatusListener listener) {
        return new StatusDispatcher(this, looper, listener);
    }

    void registerStatusDispatcher(String id, StatusDispatcher dispatcher) {
        synchronized (mStatusDispatchers) {
            mStatusDispatchers.put(id, dispatcher);
        }
    }

    /**
     * Drops the dispatcher registered with this id; its listener receives nothing more, not even
     * updates already queued on its Looper.
     */
    public void unregisterStatusDispatcher(String id) {
        StatusDispatcher dispatcher;
        synchronized (mStatusDispatchers) {
            dispatcher = mStatusDispatchers.remove(id);
        }
        if (dispatcher != null) {
            dispatcher.unregister();
        }
    }
}
