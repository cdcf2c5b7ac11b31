package com.qualefen.coreservice.client;

import android.content.Context;

import com.qualefen.coreservice.client.messagedispatcher.MessageDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What RobotApi and FirstConfigApi share: the context, the connection flag, the dispatcher that
 * hands the service's callbacks to the app's listeners, and the ApiListeners told of connection
 * changes.
 */
public abstract class BaseApi {

    protected Context ctx;
    protected boolean mIsServiceConnected = false;
    protected MessageDispatcher mMessageDispatcher = new MessageDispatcher();
    private final List<ApiListener> mApiListeners = new CopyOnWriteArrayList<>();

    /**
     * Subclasses that bind to the service through this call override it.
     */
    public void connectApi(Context context) {
    }

    /**
     * Subclasses that unbind from the service through this call override it.
     */
    public void disconnectApi(Context context) {
    }

    public void disconnectApi() {
    }

    public boolean isServiceConnected() {
        return mIsServiceConnected;
    }

    public boolean isApiConnectedService() {
        return isServiceConnected();
    }

    /**
     * A null listener or one already added is not added again.
     */
    public void addApiEventListener(ApiListener listener) {
        if (listener != null && !mApiListeners.contains(listener)) {
            mApiListeners.add(listener);
        }
    }

    public boolean removeApiEventListener(ApiListener listener) {
        return mApiListeners.remove(listener);
    }

    protected void notifyEventApiConnected() {
        for (ApiListener listener : mApiListeners) {
            listener.handleApiConnected();
        }
    }

    protected void notifyEventApiDisconnected() {
        for (ApiListener listener : mApiListeners) {
            listener.handleApiDisconnected();
        }
    }
}
