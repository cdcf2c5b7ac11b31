/*
 * Runs OrionHawk's crash and API logging end to end under Robolectric and checks the files it
 * writes. The first setUp plants leftover temp session files, fake system properties and a default
 * uncaught handler, then calls with() and waits for the start-up worker; every setUp turns off log
 * collection and calls with(). Tests crash a named thread or log API entries, then poll the files
 * directory through await, findFile and count, because records are written on a background worker.
 * The static maps are filled by that handler and read back by the tests.
 */
package com.cmcm.orionbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import com.cmcm.orionbase.common.CommonUtils;
import com.cmcm.orionbase.common.utils.Constants;
import com.cmcm.orionbase.common.utils.LocalUtils;
import com.cmcm.orionbase.common.utils.OsType;
import com.cmcm.orionbase.common.utils.SystemUtils;
import com.cmcm.orionbase.crash.CrashlyticsController;
import com.cmcm.orionbase.protocol.DataManager;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * OrionHawk is set up once per process and keeps the context and default handler of that moment.
 * Listing this package as instrumented gives the class a sandbox (class loader, statics) of its
 * own, so the first with() in it is always the one in setUp, whatever else ran before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cmcm.orionbase")
public class OrionHawkTest {

    /**
     * The directory, under the files dir of the context OrionHawk keeps, that holds the session
     * records, temp files and invalidClsFiles.
     */
    private static final String DIR = ".OrionHawk/com.cmcm.orionbase.crashlytics-core";
    /**
     * Each session name is this prefix plus a number; the planted sessions use 10 to 60 and the
     * cap test 10 to 31, and there a higher number counts as newer.
     */
    private static final String SESSION_0 = "000000000000-0000-0000-0000000000";

    /** The default handler before OrionHawk: the crash record found when each throwable arrived. */
    private static final Map<Throwable, DataManager.ReportData> handedOn =
            Collections.synchronizedMap(new HashMap<Throwable, DataManager.ReportData>());
    /** The API record holding the throwable's message that was there when it arrived. */
    private static final Map<Throwable, File> apiHandedOn =
            Collections.synchronizedMap(new HashMap<Throwable, File>());

    private Application app;
    /**
     * The same directory as DIR, resolved in each setUp from the context OrionHawk kept.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // No upload; the tests' application points any HTTP call at a closed local port.
        Settings.Global.putString(app.getContentResolver(), "robot_setting_auto_collect_crash_log", "0");
        // The kept context stays null until the first with() in this class's sandbox, so only the
        // first test's setUp does the one-time work.
        boolean first = OrionHawk.singleton().getApplicationContext() == null;
        if (first) {
            File files = new File(app.getFilesDir(), DIR);
            files.mkdirs();
            // Six sessions with a crash and an API temp file each: 12 leftovers, of which the
            // start-up work keeps 8.
            for (int s = 1; s <= 6; s++) {
                new File(files, SESSION_0 + s + "0.crash_temp").createNewFile();
                new File(files, SESSION_0 + s + "0.api_temp").createNewFile();
            }
            // These values come back in recordsCarryTheDeviceAndAppFields as brand, deviceID and
            // version.
            ShadowSystemProperties.override("ro.serialno.robot", "SN-42");
            ShadowSystemProperties.override("ro.product.brand", "Qbrand");
            ShadowSystemProperties.override("ro.product.model", "");
            ShadowSystemProperties.override("ro.product.releasenum", "R2.5");
            // Set before with(); the record test reads them back as clientId, jsRole and jsScene.
            OrionHawk.singleton().setClientId("client-7");
            OrionHawk.singleton().setJsRole("guide");
            OrionHawk.singleton().setJsScene("hall");
            // Installed before with() so that OrionHawk hands exceptions on to it; it looks at the
            // disk at that moment, so a record it finds was written before the hand-off. Entries
            // are keyed by the throwable itself.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // The record is matched by the exception's message, so each test gives its
                    // throwable a message that no other record holds.
                    handedOn.put(e, findRecord(".crash", e.getMessage()));
                    // The API file is stored only when found, so apiHandedOn has no entry
                    // otherwise.
                    File api = findFile(new File(OrionHawk.singleton().getApplicationContext()
                            .getFilesDir(), DIR), ".api", e.getMessage());
                    if (api != null) {
                        apiHandedOn.put(e, api);
                    }
                }
            });
        }
        OrionHawk.with(app);
        dir = new File(OrionHawk.singleton().getApplicationContext().getFilesDir(), DIR);
        if (first) {
            // SystemUtils reads the properties once, when it loads: while they are overridden.
            SystemUtils.getSystemBrand();
            // The worker moves the leftovers after registering the app version: once they are
            // moved and trimmed to 8, the start-up work (and its HTTP call) is done.
            File invalid = new File(dir, "invalidClsFiles");
            // invalid.list() is null until the directory exists, hence the null check.
            await("start-up work", () -> count("_temp") == 0
                    && invalid.list() != null && invalid.list().length == 8);
        }
    }

    @Test
    public void uncaughtExceptionIsWrittenAsCrashBeforeThePreviousHandlerGetsIt() throws Exception {
        IllegalArgumentException boom = new IllegalArgumentException("job1 boom");
        // 3000 frames: recursion of a() and b() between a top and a bottom frame.
        List<StackTraceElement> frames = new ArrayList<>();
        frames.add(new StackTraceElement("Top", "fail", "Top.java", 1));
        // 1499 pairs plus the top and bottom frames make 3000.
        for (int i = 0; i < 1499; i++) {
            frames.add(new StackTraceElement("Loop", "a", "Loop.java", 10));
            frames.add(new StackTraceElement("Loop", "b", "Loop.java", 20));
        }
        // No file name and line -2, which StackTraceElement uses for native methods; the last two
        // asserts check how such a frame is written.
        frames.add(new StackTraceElement("Bottom", "run", null, -2));
        boom.setStackTrace(frames.toArray(new StackTraceElement[0]));

        // The thread is named crasher, which the record reports as CrashThreadName.
        crash(boom);

        DataManager.ReportData record = handedOn.get(boom);
        assertNotNull("no crash record when the previous handler got the exception", record);
        assertTrue(new File(dir, record.sessionId + ".crash").exists());
        // No temp file is left once the crash record is complete.
        assertEquals(0, dir.list((d, name) -> name.endsWith("_temp")).length);
        assertEquals("java.lang.IllegalArgumentException", record.className);
        // Crash records carry type 1; the API records of the next test carry 3.
        assertEquals(1, record.stackMsgType);
        JSONObject msg = new JSONObject(record.stackMsg);
        assertEquals("crasher", msg.getString("CrashThreadName"));
        assertEquals("job1 boom", msg.getString("CrashMessage"));
        JSONArray stack = msg.getJSONArray("CrashStackMsg");
        // The repeated pair is cut to 10 runs: 1 + 20 + 1 frames.
        assertEquals(22, stack.length());
        assertEquals("fail", stack.getJSONObject(0).getString("StackMethodName"));
        // Kept frames 1 to 20 alternate a and b, so index 20 is the last b before Bottom.
        assertEquals("b", stack.getJSONObject(20).getString("StackMethodName"));
        // The null file name leaves the key out instead of writing a null value.
        assertFalse(stack.getJSONObject(21).has("StackFileName"));
        assertEquals(-2, stack.getJSONObject(21).getInt("StackLineNumber"));
    }

    @Test
    public void logApiIsFlushedAtTwentyEntriesAndWhenACrashIsHandled() throws Exception {
        for (int i = 0; i < 20; i++) {
            // The twentieth entry sets off the flush that awaitRecord waits for.
            OrionHawk.logApi(1, "move", "job2-" + i);
        }
        File api = awaitRecord(".api", "job2-19");
        DataManager.ReportData record = parse(api);
        assertEquals(3, record.stackMsgType);
        JSONArray entries = new JSONArray(record.stackMsg);
        assertEquals(20, entries.length());
        assertEquals("job2-0", entries.getJSONObject(0).getString("params"));
        assertEquals("move", entries.getJSONObject(0).getString("actionId"));
        assertEquals(1, entries.getJSONObject(0).getInt("type"));
        assertFalse(api.getName().startsWith(record.sessionId));

        // This entry stays in memory until the crash; the exception's message equals its params,
        // so the handler's findFile picks out the new API file and not the earlier one.
        OrionHawk.logApi(2, "stop", "job2-last");
        IllegalStateException boom = new IllegalStateException("job2-last");
        crash(boom);
        File forced = apiHandedOn.get(boom);
        assertNotNull("no API record when the previous handler got the exception", forced);
        DataManager.ReportData forcedRecord = parse(forced);
        // Same session as the first flush and only the one entry: the 20 already flushed are not
        // written again.
        assertEquals(record.sessionId, forcedRecord.sessionId);
        entries = new JSONArray(forcedRecord.stackMsg);
        assertEquals(1, entries.length());
        assertEquals("stop", entries.getJSONObject(0).getString("actionId"));
    }

    @Test
    public void recordsCarryTheDeviceAndAppFields() throws Exception {
        Context kept = OrionHawk.singleton().getApplicationContext();
        Settings.Global.putString(app.getContentResolver(), "robot_uuid", "robot-9");
        Settings.Global.putString(app.getContentResolver(), "corp_uuid", "corp-3");
        // Expected as DEVICE_STATE_ROOTED in the record's env below.
        ShadowBuild.setTags("test-keys");
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        shadowOf((ConnectivityManager) kept.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Changed after with(); the record still shows "31", so the version code is read when the
        // record is written.
        own.versionCode = 31;

        RuntimeException boom = new RuntimeException("job3");
        crash(boom);
        DataManager.ReportData r = handedOn.get(boom);

        assertEquals("robot-9", r.ruid);
        assertEquals("corp-3", r.corpid);
        assertEquals("Qbrand", r.brand);
        assertEquals("Meissa", r.model);
        assertEquals("SN-42", r.deviceID);
        assertEquals("R2.5", r.version);
        assertEquals(app.getPackageName(), r.appPackage);
        assertEquals("31", r.appVersion);
        assertEquals("client-7", r.clientId);
        assertEquals("guide", r.jsRole);
        assertEquals("hall", r.jsScene);
        assertEquals(CommonUtils.NETWORK_STATE_WIFI, r.netType);
        assertEquals(CommonUtils.DEVICE_STATE_ROOTED, r.env);
        // The duration is at most the use time read after the crash.
        assertTrue(r.duration >= 0 && r.duration <= OrionHawk.getUseTime());
    }

    @Test
    public void sessionFilesAreCappedOldestFirstAndTempFilesMoveToInvalidClsFiles() throws Exception {
        // setUp's first with() moved the 12 leftover _temp files of 6 sessions; the newest 4 stay.
        String[] kept = new File(dir, "invalidClsFiles").list();
        // Sorted by name the eight are sessions 30 to 60 with both temp kinds, so sessions 10 and
        // 20 were trimmed away.
        Arrays.sort(kept);
        assertEquals(SESSION_0 + "30.api_temp", kept[0]);
        assertEquals(SESSION_0 + "60.crash_temp", kept[7]);

        // 22 sessions, 10 to 31, each with a crash, ANR and API file: 66 files before the flush.
        for (int i = 10; i < 32; i++) {
            new File(dir, SESSION_0 + i + ".crash").createNewFile();
            new File(dir, SESSION_0 + i + ".anr").createNewFile();
            new File(dir, SESSION_0 + i + ".api").createNewFile();
        }
        for (int i = 0; i < 20; i++) {
            // Twenty entries, so one flush writes a new API record, which the marker job4-19
            // identifies.
            OrionHawk.logApi(1, "job4", "job4-" + i);
        }
        File flushed = awaitRecord(".api", "job4-19");
        // The flush trims after writing: 20 crash, 20 anr and the 10 api files the 50 leave.
        await("20/20/10 session files", () -> count(".crash") == 20 && count(".anr") == 20
                && count(".api") == 10);
        // Of 22 crash and 22 ANR files the two oldest, sessions 10 and 11, go; session 12 is the
        // oldest left.
        assertFalse(new File(dir, SESSION_0 + "10.crash").exists());
        assertFalse(new File(dir, SESSION_0 + "11.anr").exists());
        assertTrue(new File(dir, SESSION_0 + "12.anr").exists());
        assertTrue(new File(dir, SESSION_0 + "31.crash").exists());
        assertTrue(new File(dir, SESSION_0 + "31.api").exists());
        // The newly flushed file survives the trim that followed it.
        assertTrue(flushed.exists());
    }

    @Test
    public void osTypeFollowsTheModuleAppAndPropertiesComeFromExternalStorage() throws Exception {
        LocalUtils local = LocalUtils.getInstance();
        // Before the module app is installed the type is OS_TYPE_OTHER; a system module whose
        // version code 10200 ends in 00 makes it OS_TYPE_DEV.
        assertEquals(OsType.OS_TYPE_OTHER, local.getOsType(app));
        PackageInfo module = new PackageInfo();
        module.packageName = "com.qualefen.moduleapp";
        module.versionCode = 10200;
        module.applicationInfo = new ApplicationInfo();
        module.applicationInfo.packageName = module.packageName;
        module.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(module);
        assertEquals(OsType.OS_TYPE_DEV, local.getOsType(app));

        // writeConfig puts files under external storage's robot/config, which getProperty reaches
        // by the path /robot/config/ plus the name.
        writeConfig("test.properties", "greeting=hello");
        assertEquals("hello", SystemUtils.getProperty("greeting", "/robot/config/test.properties"));
        // A missing key and a missing file both give null.
        assertNull(SystemUtils.getProperty("missing", "/robot/config/test.properties"));
        assertNull(SystemUtils.getProperty("greeting", "/robot/config/none.properties"));

        // Another app may write the shared file: a release build and the reports keep their hosts.
        writeConfig("remote.properties", "domain=https://elsewhere.example\ncrash_server=http://elsewhere.example");
        // true returns Constants.DOMAIN whatever the file says; false takes the file's domain.
        assertEquals(Constants.DOMAIN, SystemUtils.getDomain(true));
        assertEquals("https://elsewhere.example", SystemUtils.getDomain(false));
        String url = CrashlyticsController.JAVA_REPORTS_URL;
        assertEquals(url, SystemUtils.getServerUrl(url));
    }

    /**
     * Throws e from a new thread named crasher and waits up to 10 s for it to end; the uncaught
     * handlers run on that thread before it ends, so the maps are filled when join returns in
     * time.
     */
    private static void crash(final RuntimeException e) throws InterruptedException {
        Thread t = new Thread(() -> {
            throw e;
        }, "crasher");
        t.start();
        t.join(10_000);
    }

    /**
     * Replaces the file with the given text and a newline; text spanning several lines gives
     * several properties.
     */
    private static void writeConfig(String name, String line) throws Exception {
        File config = new File(Environment.getExternalStorageDirectory(), "robot/config/" + name);
        config.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(config)) {
            w.write(line + "\n");
        }
    }

    /**
     * Reads the whole file as one ReportData message.
     */
    private static DataManager.ReportData parse(File file) throws Exception {
        return DataManager.ReportData.parseFrom(Files.readAllBytes(file.toPath()));
    }

    /**
     * Returns null instead of throwing, since it runs inside the uncaught handler; no file or an
     * unreadable one gives null.
     */
    private static DataManager.ReportData findRecord(String extension, String marker) {
        File dir = new File(OrionHawk.singleton().getApplicationContext().getFilesDir(), DIR);
        File file = findFile(dir, extension, marker);
        try {
            return file == null ? null : parse(file);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first file, in listing order, with the extension whose stackMsg contains the
     * marker, or null; a missing directory lists as empty, and endsWith(".api") leaves out
     * ".api_temp" files.
     */
    private static File findFile(File dir, String extension, String marker) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(extension));
        for (File file : files == null ? new File[0] : files) {
            try {
                if (parse(file).stackMsg.contains(marker)) {
                    return file;
                }
            } catch (Exception ignored) {
                // a file being written
            }
        }
        return null;
    }

    /**
     * Counts by suffix, so "_temp" counts both temp kinds while ".crash" does not count
     * ".crash_temp".
     */
    private int count(String extension) {
        return dir.list((d, name) -> name.endsWith(extension)).length;
    }

    /** Waits (10 s at most) for the background worker to write the record. */
    private File awaitRecord(String extension, String marker) throws InterruptedException {
        // A one-element array lets the lambda hand back the file it found.
        File[] found = new File[1];
        await(extension + " record holding " + marker,
                () -> (found[0] = findFile(dir, extension, marker)) != null);
        return found[0];
    }

    /** Waits (10 s at most) until the background worker has brought about the condition. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each 10 ms sleep, so one that is already true returns at
        // once.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
