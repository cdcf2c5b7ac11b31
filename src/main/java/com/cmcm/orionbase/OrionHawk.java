package com.cmcm.orionbase;

import android.content.Context;

import com.cmcm.orionbase.common.DefaultLogger;
import com.cmcm.orionbase.common.Logger;
import com.cmcm.orionbase.crash.CrashlyticsCore;

/**
 * Entry point of crash, ANR and API-call reporting. The app may set the client id, js role and
 * scene and the ANR switches on singleton() before calling with(context); with() sets everything
 * up once per process and later calls change nothing.
 */
public class OrionHawk {

    private static final Logger logger = new DefaultLogger();

    private static volatile OrionHawk singleton;

    private volatile Context applicationContext;
    private volatile CrashlyticsCore core;
    private volatile long startTime;

    private boolean anrEnable;
    private boolean anrWatchDogEnable;
    private String clientId;
    private String jsRole;
    private String jsScene;

    private OrionHawk() {
    }

    public static OrionHawk singleton() {
        if (singleton == null) {
            synchronized (OrionHawk.class) {
                if (singleton == null) {
                    singleton = new OrionHawk();
                }
            }
        }
        return singleton;
    }

    /**
     * Keeps the application context and starts crash handling the first time it is called.
     */
    public static OrionHawk with(Context context) {
        OrionHawk hawk = singleton();
        synchronized (OrionHawk.class) {
            if (hawk.core == null) {
                // The writers read the application context while the core starts, so it is kept
                // first.
                hawk.applicationContext = context.getApplicationContext();
                hawk.startTime = System.currentTimeMillis();
                CrashlyticsCore core = new CrashlyticsCore(hawk.applicationContext);
                core.init();
                hawk.core = core;
            }
        }
        return hawk;
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Records one API call.
     *
     * @throws IllegalStateException before with(context) has run
     */
    public static void logApi(int level, String tag, String msg) {
        CrashlyticsCore core = singleton == null ? null : singleton.core;
        if (core == null) {
            throw new IllegalStateException("OrionHawk.with(context) must be called before logApi()");
        }
        core.logApi(level, tag, msg);
    }

    /**
     * @return milliseconds since with(context) set OrionHawk up, or 0 before that.
     */
    public static long getUseTime() {
        OrionHawk hawk = singleton;
        if (hawk == null || hawk.startTime == 0) {
            return 0;
        }
        return System.currentTimeMillis() - hawk.startTime;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The core that with(context) set up, or null before that (ANRController reports to it).
     */
    public CrashlyticsCore getCrashlyticsCore() {
        return core;
    }

    public boolean isAnrEnable() {
        return anrEnable;
    }

    public void setAnrEnable(boolean anrEnable) {
        this.anrEnable = anrEnable;
    }

    public boolean isAnrWatchDogEnable() {
        return anrWatchDogEnable;
    }

    public void setAnrWatchDogEnable(boolean anrWatchDogEnable) {
        this.anrWatchDogEnable = anrWatchDogEnable;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getJsRole() {
        return jsRole;
    }

    public void setJsRole(String jsRole) {
        this.jsRole = jsRole;
    }

    public String getJsScene() {
        return jsScene;
    }

    public void setJsScene(String jsScene) {
        this.jsScene = jsScene;
    }
}
