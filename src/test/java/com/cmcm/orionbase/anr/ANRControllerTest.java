/*
 * Checks ANR detection end to end under Robolectric. After OrionHawk.with() starts the watchdog,
 * the test blocks the main Looper's thread by sleeping. It then waits for the .anr trace and the
 * .anr.public record to appear in the crash core's files dir and checks both. Next, while an
 * uncaught exception is held mid-handling, onAppNotResponding must refuse and leave no .anr file.
 * The @After step asks the watchdog thread to stop.
 */
package com.cmcm.orionbase.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.protocol.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ANR reporting must be on when OrionHawk is set up: listing this package as instrumented gives
 * the class a sandbox (statics) of its own, so the with() here is the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cmcm.orionbase.anr")
public class ANRControllerTest {

    /**
     * Finds the watchdog by name among all live threads and waits up to 100 × 50 ms = 5 s for it
     * to reach a timed wait. It then interrupts the thread and joins it for up to 5 s, so it is
     * asked to stop before another test runs.
     */
    @After
    public void stopWatchDog() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("ANR-WatchDog".equals(thread.getName())) {
                // Stopped between its checks, not while it waits for a report being written.
                for (int i = 0; i < 100 && thread.getState() != Thread.State.TIMED_WAITING; i++) {
                    Thread.sleep(50);
                }
                thread.interrupt();
                thread.join(5000);
            }
        }
    }

    @Test
    public void blockedMainLooperGivesAnrFileUnlessACrashIsBeingHandled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is uploaded, so the files stay to be read.
        Settings.Global.putString(app.getContentResolver(), "robot_setting_auto_collect_crash_log", "0");
        // Both flags are set before with(), so they apply from its setup on.
        OrionHawk.singleton().setAnrEnable(true);
        OrionHawk.singleton().setAnrWatchDogEnable(true);
        OrionHawk.with(app);
        File dir = OrionHawk.singleton().getCrashlyticsCore().getContext().getFilesDir();

        // This is the main Looper's thread: while it waits here the Looper runs nothing.
        File record = new File("none");
        // Polls up to 200 × 100 ms = 20 s. The record starts as a file that does not exist, whose
        // length() is 0, so the loop keeps going until a non-empty .anr.public file shows up.
        for (int i = 0; i < 200 && record.length() == 0; i++) {
            Thread.sleep(100);
            File[] found = dir.listFiles((d, name) -> name.endsWith(".anr.public"));
            record = found.length > 0 ? found[0] : record;
        }
        assertTrue("no ANR record", record.length() > 0);
        // 35 characters is the length of a session id: groups of 12, 4, 4 and 12 plus three
        // dashes, the shape CLSUUIDTest checks. The trace file shares that prefix.
        String session = record.getName().substring(0, 35);
        String trace = new String(Files.readAllBytes(new File(dir, session + ".anr").toPath()));
        assertTrue(trace, trace.startsWith("\"" + Looper.getMainLooper().getThread().getName() + "\""));
        // The main thread was sleeping inside this method, so its frame has to appear in the
        // dumped stack.
        assertTrue(trace, trace.contains("blockedMainLooperGivesAnrFileUnlessACrashIsBeingHandled"));
        DataManager.ReportData data = DataManager.ReportData.parseFrom(Files.readAllBytes(record.toPath()));
        assertEquals(session, data.sessionId);
        assertEquals(2, data.stackMsgType);
        assertTrue(data.stackMsg, data.stackMsg.contains("main thread blocked for more than 5000 ms"));

        // Runs what was posted to the main Looper while it was blocked. The first report's files
        // are then removed, so the final count sees only new ones.
        shadowOf(Looper.getMainLooper()).idle();
        new File(dir, session + ".anr").delete();
        record.delete();
        CountDownLatch handling = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The thread dies with an uncaught exception whose toString() blocks, holding the crash
        // handler inside its work until release is counted down.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException() {
                @Override
                public String toString() {
                    // The crash handler logs the exception first: it is busy with it until released.
                    handling.countDown();
                    try {
                        release.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    return "crash";
                }
            };
        });
        crashing.start();
        assertTrue(handling.await(10, TimeUnit.SECONDS));
        File traces = new File(app.getCacheDir(), "traces.txt");
        Files.write(traces.toPath(), trace.getBytes());
        // The ANR is reported while the crash is still being handled, so the call must return
        // false. Once the crash finishes, no file with .anr in its name may be left.
        assertFalse(OrionHawk.singleton().getCrashlyticsCore().onAppNotResponding(traces.getPath(), "blocked"));
        release.countDown();
        crashing.join(10000);
        assertEquals(0, dir.list((d, name) -> name.contains(".anr")).length);
    }
}
