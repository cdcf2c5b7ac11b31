package com.qualefen.coreservice;

/**
 * Receives the status reports of the type it was registered for.
 */
interface IStatusListener {
    void onStatusUpdate(String type, String data);
}
