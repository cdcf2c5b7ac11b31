package com.qualefen.coreservice;

import android.os.Bundle;
import com.qualefen.coreservice.IModuleCallback;
import com.qualefen.coreservice.IStatusListener;
import com.qualefen.coreservice.listener.IActionListener;

/**
 * The core service as RobotApi reaches it.
 */
interface IModuleRegistry {
    void setCallback(IModuleCallback callback);
    boolean isActive();
    void disableEmergency();
    void disableBattery();
    void resetSystemStatus();
    int startAction(int reqId, int action, String params, IActionListener listener);
    int stopAction(int reqId, int action, boolean isResetHW);
    boolean finishModuleParser(int reqId, boolean result);
    boolean finishModuleWithResponse(int reqId, boolean result, String response);
    boolean installPatch(in Bundle bundle);
    int setLambColor(int reqId, int target, int color);
    int setLambAnimation(int reqId, int target, int start, int end, int startTime, int endTime,
            int repeat, int onTime, int freeze);
    String registerStatusListener(String type, IStatusListener listener);
    boolean unregisterStatusListener(String id);
    boolean startStatusSocket(String type, int socketPort);
    boolean closeStatusSocket(String type, int socketPort);
    void sendStatusReport(String type, String data);
    int getHWStatus(int function);
    int setLight(int reqId, String params);
}
