package com.qualefen.coreservice.client;

/**
 * Told when an Api (RobotApi, FirstConfigApi) has connected to the core service or lost it. Add
 * it with addApiEventListener; the events arrive on the main thread, where the service connection
 * reports them.
 */
public interface ApiListener {

    void handleApiConnected();

    void handleApiDisconnected();
}
