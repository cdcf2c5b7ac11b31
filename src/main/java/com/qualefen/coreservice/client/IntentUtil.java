package com.qualefen.coreservice.client;

import android.content.ComponentName;
import android.content.Intent;

public class IntentUtil {

    /**
     * An explicit intent for the given service class of the core service package, carrying the
     * given action.
     */
    public static Intent createExplicitIntent(String serviceClassName, String action) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(Definition.CORE_PACKAGE_NAME, serviceClassName));
        return intent;
    }
}
