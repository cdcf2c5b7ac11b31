/*
 * Writes debug messages under tag "OrionHawk" through OrionHawk's shared logger.
 */
package com.cmcm.orionbase.common.utils;

import com.cmcm.orionbase.OrionHawk;

public class LogUtil {

    private static final String TAG = "OrionHawk";

    public static void d(String msg) {
        OrionHawk.getLogger().d(TAG, msg);
    }
}
