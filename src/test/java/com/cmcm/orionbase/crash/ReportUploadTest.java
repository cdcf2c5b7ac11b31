/*
 * Exercises crash and ANR report upload against CrashReportServerStub, a local HTTP server that
 * keeps uploaded files by kind and records app-version registrations. setUp starts it on a free
 * port, writes the config file that points report and settings URLs at it, and then calls
 * OrionHawk.with(). Each test crashes a thread, logs API calls or drives the upload classes
 * directly, then polls the files dir and the server. Static helpers write files, crash threads and
 * poll conditions for up to 15 s.
 */
package com.cmcm.orionbase.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CLSUUID;
import com.cmcm.orionbase.common.ExecutorUtils;
import com.cmcm.orionbase.crash.report.DefaultCreateReportSpiCall;
import com.cmcm.orionbase.crash.report.Report;
import com.cmcm.orionbase.crash.report.ReportUploader;
import com.cmcm.orionbase.crash.report.SessionReport;
import com.cmcm.orionbase.crash.report.SettingsRequest;
import com.cmcm.orionbase.crash.report.UpdateAppSpiCall;
import com.cmcm.orionbase.network.DefaultHttpRequestFactory;
import com.qualefen.stubs.CrashReportServerStub;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Session reports reach the crash-report stand-in on 127.0.0.1, which the config key points
 * every report and settings URL at.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {

    private Application app;
    private CrashReportServerStub server;
    /**
     * The crash core's files dir, where session files such as .crash, .api and .anr are written
     * and from which uploads are taken.
     */
    private File filesDir;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port, read back with getPort(). Accepted uploads are
        // kept under reports in the cache dir. The last argument is the key it checks registration
        // signatures with.
        server = new CrashReportServerStub(0, new File(app.getCacheDir(), "reports"),
                "YOUR_HMAC_KEY").start();
        // Written before with(), so the URLs already point at this server when the core is set up.
        pointServerAt("http://127.0.0.1:" + server.getPort());
        OrionHawk.with(app);
        filesDir = OrionHawk.singleton().getCrashlyticsCore().getContext().getFilesDir();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Writes the config key that gives the report and settings URLs their scheme, host and port. */
    public static void pointServerAt(String server) throws IOException {
        File config = new File(Environment.getExternalStorageDirectory(), "robot/config/remote.properties");
        config.getParentFile().mkdirs();
        write(config, ("crash_server=" + server + "\n").getBytes());
    }

    @Test
    public void crashAndApiFlushUploadSessionFilesAndRefusedOnesStay() throws Exception {
        CountDownLatch refused = new CountDownLatch(1);
        // A second server answers 503 to every request and counts the first request, so the API
        // logs meet a refusal.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            refused.countDown();
        });
        refusing.start();
        List<String> apiFiles;
        try {
            pointServerAt("http://127.0.0.1:" + refusing.getAddress().getPort());
            // Twenty API calls are logged. The refusal must leave at least one .api file behind;
            // its name is kept to be looked for on the real server later.
            for (int i = 0; i < 20; i++) {
                OrionHawk.logApi(1, "100", "{\"i\":" + i + "}");
            }
            assertTrue(refused.await(10, TimeUnit.SECONDS));
            apiFiles = names(filesDir, ".api");
            assertTrue(apiFiles.size() > 0);
        } finally {
            refusing.stop(0);
        }

        // A finished ANR session is planted by hand: a trace and a public record sharing one new
        // session id.
        String anr = new CLSUUID().toString();
        write(new File(filesDir, anr + ".anr"), "\"main\" tid=1\n".getBytes());
        write(new File(filesDir, anr + ".anr.public"), new byte[] {8, 2});
        pointServerAt("http://127.0.0.1:" + server.getPort());
        // With the config pointing back at the server, the crash should flush everything pending.
        crashThread(new IllegalStateException("boom"));

        // Done when no .crash is left, the .anr.public is gone and none of the earlier .api files
        // remains. Newer .api files may still appear.
        waitUntil(() -> names(filesDir, ".crash").isEmpty()
                && !new File(filesDir, anr + ".anr.public").exists()
                && names(filesDir, ".api").stream().noneMatch(apiFiles::contains));
        // An ".anr" report also takes the other files of its session, so those may be in "anr".
        List<File> anrKind = server.getStoredFiles("anr");
        List<String> stored = names(server.getStoredFiles("crash"));
        stored.addAll(names(anrKind));
        assertTrue(stored.containsAll(apiFiles));
        assertTrue(stored.stream().anyMatch(n -> n.endsWith(".crash")));
        assertTrue(names(anrKind).contains(anr + ".anr"));
        // The public record must arrive byte for byte, in the same stored directory as the first
        // anr-kind file.
        assertArrayEquals(new byte[] {8, 2},
                Files.readAllBytes(new File(anrKind.get(0).getParentFile(), anr + ".anr.public").toPath()));
    }

    @Test
    public void startUpSendsWhatEarlierRunsLeftAndRegistersTheAppVersion() throws Exception {
        // The corp id is read from the global settings and must show up in the registration.
        Settings.Global.putString(app.getContentResolver(), "corp_uuid", "corp-7");
        // A new core is what a new run of the app starts with.
        CrashlyticsCore core = new CrashlyticsCore(app, 0.2f,
                ExecutorUtils.buildSingleThreadExecutorService("start-up"));
        File dir = core.getContext().getFilesDir();
        String crash = new CLSUUID().toString();
        String anr = new CLSUUID().toString();
        write(new File(dir, crash + ".crash"), new byte[] {1, 2, 3});
        write(new File(dir, anr + ".anr"), "trace".getBytes());
        write(new File(dir, anr + ".anr.public"), new byte[] {8, 2});
        // The default handler is saved and put back in finally, so whatever init() installs there
        // does not outlive this test.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            core.init();
            // Waits until the files dir is empty and a registration carries the corp id and
            // package name. The trailing comma leaves room for the version that follows.
            waitUntil(() -> dir.list().length == 0 && server.getRegistrations().toString().contains(
                    "{corp_id=corp-7, app_package=" + app.getPackageName() + ","));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // Each kind holds exactly the planted files: the crash alone, and the ANR trace with its
        // public record.
        assertEquals("[" + crash + ".crash]", names(server.getStoredFiles("crash")).toString());
        assertEquals("[" + anr + ".anr, " + anr + ".anr.public]",
                names(server.getStoredFiles("anr")).toString());
    }

    @Test
    public void autoCollectOffUploadsNothing() throws Exception {
        Settings.Global.putString(app.getContentResolver(), "robot_setting_auto_collect_crash_log", "0");
        // The crash comes after the setting is turned off, so its .crash file must stay on disk.
        crashThread(new IllegalStateException("kept"));
        File trace = new File(app.getCacheDir(), "trace.txt");
        write(trace, "trace".getBytes());
        // Runs on the same worker after every upload the crash could have queued.
        assertTrue(OrionHawk.singleton().getCrashlyticsCore().onAppNotResponding(trace.getPath(), "sync"));

        assertTrue(server.getStoredFiles("crash").isEmpty());
        assertTrue(server.getStoredFiles("anr").isEmpty());
        assertFalse(names(filesDir, ".crash").isEmpty());
    }

    @Test
    public void appVersionRegistrationIsSignedJsonAndRefusalGivesNull() throws Exception {
        // The config's server address replaces this URL's host, so the call reaches the local
        // server.
        String url = "http://settings.example/api/v1/apps/version";
        SettingsRequest request = new SettingsRequest("corp-7", "com.example.app", "2.1");
        JSONObject answer = new UpdateAppSpiCall(url, factory()).invoke(request);
        // The stand-in keeps a registration only when its secret is the HMAC-MD5 of the three fields.
        assertTrue(server.getRegistrations().toString().contains(
                "{corp_id=corp-7, app_package=com.example.app, app_version=2.1}"));
        assertEquals("2.1", answer.getString("app_version"));

        // A server checking with a different key rejects the signature, so invoke() returns null
        // instead of an answer.
        CrashReportServerStub otherKey = new CrashReportServerStub(0,
                new File(app.getCacheDir(), "other"), "another key").start();
        try {
            pointServerAt("http://127.0.0.1:" + otherKey.getPort());
            assertNull(new UpdateAppSpiCall(url, factory()).invoke(request));
        } finally {
            otherKey.stop();
        }
    }

    @Test
    public void reportFilesStayUnlessTheServerTookThem() throws Exception {
        // Without the config key the URLs are used as written.
        new File(Environment.getExternalStorageDirectory(), "robot/config/remote.properties").delete();
        File file = new File(app.getCacheDir(), new CLSUUID() + ".crash");
        write(file, new byte[] {1});
        Report report = new SessionReport(file);
        String base = "http://127.0.0.1:" + server.getPort() + "/ob/file/crash";

        // The port 9 URL fails, and so does the base path without /upload. The file stays until
        // the full path stores it, and then the local copy is deleted.
        assertFalse(uploader("http://127.0.0.1:9/ob/file/crash/upload").forceUpload(report));
        assertFalse(uploader(base).forceUpload(report));
        assertTrue(file.exists());
        assertTrue(uploader(base + "/upload").forceUpload(report));
        assertFalse(file.exists());
        assertEquals(file.getName(), server.getStoredFiles("crash").get(0).getName());
    }

    @Test
    public void delayedUploadSendsNothingWhileACrashIsHandled() throws Exception {
        File file = new File(app.getCacheDir(), new CLSUUID() + ".crash");
        write(file, new byte[] {1});
        List<Report> sent = new ArrayList<>();
        // The last argument always answers true, which by the test's name means a crash is in
        // progress, so uploadReports(0) must send nothing.
        new ReportUploader(sent::add, new ReportUploader.ReportFilesProvider() {
            public File[] getCompleteSessionFiles() {
                return new File[] {file};
            }

            public File getFilesDir() {
                return file.getParentFile();
            }

            public File[] getInvalidSessionFiles() {
                return new File[0];
            }
        }, () -> true).uploadReports(0);
        // Waits up to 10 s for the uploader thread found by name, so the pass has ended before the
        // checks.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Crashlytics Report Uploader".equals(thread.getName())) {
                thread.join(10000);
            }
        }
        assertTrue(sent.isEmpty());
        assertTrue(file.exists());
    }

    private static ReportUploader uploader(String url) {
        // No files provider or check is given, since only forceUpload is called on these
        // uploaders.
        return new ReportUploader(new DefaultCreateReportSpiCall(url, factory()), null, null);
    }

    private static DefaultHttpRequestFactory factory() {
        return new DefaultHttpRequestFactory(OrionHawk.getLogger());
    }

    /**
     * Lets e go uncaught on a fresh thread so the default handler sees it, then waits up to 10 s
     * for that thread to die.
     */
    static void crashThread(RuntimeException e) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw e;
        });
        thread.start();
        thread.join(10000);
    }

    /**
     * Polls every 50 ms and fails with "timed out" once 15 s pass without the condition holding.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Returns the names in dir that end with extension, in listing order.
     */
    private static List<String> names(File dir, String extension) {
        List<String> names = new ArrayList<>();
        for (String name : dir.list()) {
            if (name.endsWith(extension)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Returns just the names, so they can be compared with lists of strings.
     */
    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
