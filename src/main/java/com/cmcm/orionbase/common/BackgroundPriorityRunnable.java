/*
 * Sets the calling thread to background priority, then runs onRun, which subclasses supply; run
 * stays final.
 */
package com.cmcm.orionbase.common;

import android.os.Process;

public abstract class BackgroundPriorityRunnable implements Runnable {

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        onRun();
    }

    public abstract void onRun();
}
