package com.qualefen.coreservice;

import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.listener.IActionListener;

/**
 * The core service's first-configuration interface, as FirstConfigApi reaches it.
 */
interface IFirstConfigRegistry {
    int sendFirstConfigRequest(String type, String param);
    int sendFirstConfigCommand(String cmdAction, String cmdParam);
    String registerStatusListener(String type, IStatusListener listener);
    boolean unregisterStatusListener(String id);
    int startAction(int reqId, int action, String params, IActionListener listener);
}
