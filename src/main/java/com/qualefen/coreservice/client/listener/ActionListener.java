package com.qualefen.coreservice.client.listener;

import android.os.RemoteException;

/**
 * Receives the outcome of one action: its progress updates, its final result or an error. Apps
 * override what they need; the calls arrive on the main thread, or on the thread given to
 * RobotApi.setResponseThread.
 */
public class ActionListener {

    public void onResult(int status, String responseString) throws RemoteException {
    }

    public void onError(int errorCode, String errorString) throws RemoteException {
    }

    public void onStatusUpdate(int status, String data) throws RemoteException {
    }
}
