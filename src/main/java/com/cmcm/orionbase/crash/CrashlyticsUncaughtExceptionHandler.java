package com.cmcm.orionbase.crash;

import com.cmcm.orionbase.OrionHawk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets the listener record an uncaught exception, then hands it on to the handler that was the
 * default before.
 */
class CrashlyticsUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    interface CrashListener {
        void onUncaughtException(Thread thread, Throwable ex);
    }

    private final CrashListener crashListener;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final AtomicBoolean isHandlingException;

    public CrashlyticsUncaughtExceptionHandler(CrashListener crashListener,
            Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashListener = crashListener;
        this.defaultHandler = defaultHandler;
        this.isHandlingException = new AtomicBoolean(false);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        isHandlingException.set(true);
        try {
            crashListener.onUncaughtException(thread, ex);
        } catch (Exception e) {
            OrionHawk.getLogger().e(CrashlyticsCore.TAG, "An error occurred in the uncaught exception handler", e);
        } finally {
            OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Crash handled. Invoking the previous exception handler.");
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
            isHandlingException.set(false);
        }
    }

    /**
     * True from the moment an uncaught exception arrives until the previous handler returns.
     */
    boolean isHandlingException() {
        return isHandlingException.get();
    }
}
