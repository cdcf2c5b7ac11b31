package com.cmcm.orionbase.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CommonUtils;
import com.cmcm.orionbase.common.utils.LocalUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Notices that the app's main thread stopped answering and hands the trace and the reason to
 * CrashlyticsCore.onAppNotResponding, which stores them as "<session>.anr" and
 * "<session>.anr.public".
 */
public class ANRController {

    private static final String TAG = "ANRController";

    /**
     * How long the main Looper may stay busy before it counts as not responding (the system's
     * input dispatching timeout).
     */
    private static final int ANR_TIMEOUT_MS = 5000;

    private static final String SYSTEM_TRACES_DIR = "/data/anr/";

    private final Context mContext;

    /**
     * Kept so that the observer is not collected while it watches.
     */
    private FileObserver mTracesObserver;

    public ANRController(Context context) {
        mContext = context;
    }

    /**
     * With watchDog a thread checks that the main Looper answers within ANR_TIMEOUT_MS and writes
     * the main thread's stack itself; otherwise the traces the system writes are watched.
     */
    public void init(boolean watchDog) {
        if (watchDog) {
            Thread thread = new Thread(new WatchDog(), "ANR-WatchDog");
            thread.setDaemon(true);
            thread.start();
        } else {
            mTracesObserver = new FileObserver(SYSTEM_TRACES_DIR, FileObserver.CLOSE_WRITE) {
                @Override
                public void onEvent(int event, String path) {
                    if (path != null) {
                        onSystemTraces(SYSTEM_TRACES_DIR + path);
                    }
                }
            };
            mTracesObserver.startWatching();
        }
    }

    /**
     * The system writes traces for other processes too: only a NOT_RESPONDING state of this
     * process counts.
     */
    private void onSystemTraces(String tracesPath) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.ProcessErrorStateInfo> errors = am.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.pid == Process.myPid()
                    && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                OrionHawk.singleton().getCrashlyticsCore()
                        .onAppNotResponding(tracesPath, info.longMsg);
                return;
            }
        }
    }

    /**
     * Writes the main thread's stack in the layout of the system's traces and reports it.
     */
    private void onMainThreadBlocked() {
        Thread main = Looper.getMainLooper().getThread();
        File traces = new File(mContext.getCacheDir(), "anr_traces.txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(traces);
            writer.write("\"" + main.getName() + "\" tid=" + main.getId() + " "
                    + main.getState() + "\n");
            for (StackTraceElement element : main.getStackTrace()) {
                writer.write("  at " + element + "\n");
            }
        } catch (IOException e) {
            OrionHawk.getLogger().e(TAG, "Failed to write the main thread's stack", e);
            return;
        } finally {
            CommonUtils.closeOrLog(writer, "Failed to close the ANR traces file.");
        }
        OrionHawk.singleton().getCrashlyticsCore().onAppNotResponding(traces.getPath(), "ANR in "
                + LocalUtils.getProcessName(mContext) + ": main thread blocked for more than "
                + ANR_TIMEOUT_MS + " ms");
    }

    /**
     * Posts a tick to the main Looper and checks ANR_TIMEOUT_MS later that it ran. A hang is
     * reported once; the next check starts when the main Looper answers again. Interrupting the
     * thread ends it.
     */
    private class WatchDog implements Runnable {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile int tick;
        private final Runnable ticker = new Runnable() {
            @Override
            public void run() {
                tick++;
            }
        };

        @Override
        public void run() {
            try {
                while (true) {
                    final int lastTick = tick;
                    mainHandler.post(ticker);
                    Thread.sleep(ANR_TIMEOUT_MS);
                    if (tick == lastTick) {
                        onMainThreadBlocked();
                        while (tick == lastTick) {
                            Thread.sleep(ANR_TIMEOUT_MS);
                        }
                    }
                }
            } catch (InterruptedException e) {
                OrionHawk.getLogger().d(TAG, "ANR watchdog stopped");
            }
        }
    }
}
