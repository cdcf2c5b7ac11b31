package com.qualefen.coreservice.client;

/**
 * Receives the status reports of the type it was registered for with
 * RobotApi.registerStatusListener. The id is the one the service gave on registering; RobotApi
 * uses it to unregister.
 */
public class StatusListener {

    private String mId;

    public void onStatusUpdate(String type, String data) {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
