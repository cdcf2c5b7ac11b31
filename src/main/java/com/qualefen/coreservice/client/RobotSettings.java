package com.qualefen.coreservice.client;

import android.os.RemoteException;

import com.cmcm.orionbase.common.utils.SystemUtils;
import com.qualefen.coreservice.client.listener.CommandListener;

public class RobotSettings {

    /**
     * Hands the robot's serial number to the listener's onResult, on the caller's thread.
     */
    public static int getSystemSn(CommandListener listener) {
        if (listener != null) {
            try {
                listener.onResult(Definition.RESULT_OK, SystemUtils.getSystemSerialNo());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
