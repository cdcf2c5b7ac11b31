/*
 * Checks BiReport against a BiCollectorStub on its default port under Robolectric. Invalid records
 * must never arrive and valid ones must arrive in order. Records reported while the collector is
 * down must be buffered, with only the newest 20 sent once a new collector starts. Each wait polls
 * either the collector's count or the count of a BiSocketClient log message, and fails after
 * TIMEOUT_MS.
 */
package com.qualefen.coreservice.client.upload.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualefen.stubs.BiCollectorStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BiReportTest {

    private static final long TIMEOUT_MS = 30_000;
    private BiCollectorStub collector;

    @After
    public void tearDown() {
        // Closes the current collector's socket on port 9191 so a later test can bind it again.
        if (collector != null) {
            collector.stop();
        }
    }

    @Test
    public void recordsReachTheCollectorAndTheNewestWaitOutItsAbsence() throws Exception {
        collector = new BiCollectorStub();
        collector.start();
        BiReport.init();
        // Runs the main-looper work that init posted, including any delayed by up to five seconds
        // of simulated time, before the first report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // These three lack a table name or data; the single-table assertion below fails if any of
        // them reached the collector.
        BiReport.report("", "ignored");
        BiReport.report("face_event", "");
        BiReport.report(null, "ignored");
        for (int i = 1; i <= 3; i++) {
            BiReport.report("face_event", "visit=" + i);
            // Waiting for each count before the next report fixes the arrival order, which the
            // list comparison relies on.
            assertTrue(collector.awaitCount(i, TIMEOUT_MS));
        }
        assertEquals(Arrays.asList("visit=1", "visit=2", "visit=3"), collector.records("face_event"));
        assertEquals(1, collector.records().size());

        // The collector goes down; the client notices, then buffers what is reported meanwhile.
        collector.stop();
        awaitLog("the socket connection is interrupted!", 1);
        int broken = countLog("handleSocketBroken");
        for (int i = 1; i <= 25; i++) {
            BiReport.report("offline", "n=" + i);
            // Each buffered report must add one handleSocketBroken log before the next is sent,
            // e.g. the fifth waits for broken + 5, so all 25 are reported while the socket is
            // down.
            awaitLog("handleSocketBroken", broken + i);
        }

        // Back up: the client's retry reconnects and sends the newest 20.
        collector = new BiCollectorStub();
        collector.start();
        // Of n=1..25 only n=6..25 are expected; comparing sets leaves their order unchecked.
        assertTrue(collector.awaitCount(20, TIMEOUT_MS));
        Set<String> newest = new HashSet<>();
        for (int i = 6; i <= 25; i++) {
            newest.add("n=" + i);
        }
        assertEquals(newest, new HashSet<>(collector.records("offline")));
    }

    private static int countLog(String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BiSocketClient")) {
            if (msg.equals(item.msg)) {
                n++;
            }
        }
        return n;
    }

    private static void awaitLog(String msg, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (countLog(msg) < count) {
            assertTrue("waiting for log: " + msg, System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }
}
