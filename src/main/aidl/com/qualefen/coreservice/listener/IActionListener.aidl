package com.qualefen.coreservice.listener;

/**
 * Receives the outcome of one action started through startAction: its progress updates, its
 * final result or an error.
 */
interface IActionListener {
    void onResult(int status, String response);
    void onError(int code, String message);
    void onStatusUpdate(int status, String data);
}
