/*
 * Records fatal crashes, ANRs and batched API-call events as session files in the file store's
 * directory, and uploads them as reports. enableExceptionHandling must run first: it opens the
 * session whose ID names the files, and it installs the crash handler whose callback writes the
 * fatal file. Crash and api events are written under a "_temp" name and then renamed to ".crash"
 * or ".api". Leftover "_temp" files are later moved to an invalid-files folder and trimmed there.
 * After each write, sendSessionReports caps the file counts and queues one upload per complete
 * file, with all disk and network work going through the shared background worker.
 */
package com.cmcm.orionbase.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CLSUUID;
import com.cmcm.orionbase.common.CommonUtils;
import com.cmcm.orionbase.common.FileStore;
import com.cmcm.orionbase.common.utils.FileUtils;
import com.cmcm.orionbase.common.utils.LocalUtils;
import com.cmcm.orionbase.crash.report.ANRReport;
import com.cmcm.orionbase.crash.report.CompositeCreateReportSpiCall;
import com.cmcm.orionbase.crash.report.CreateReportSpiCall;
import com.cmcm.orionbase.crash.report.DefaultCreateReportSpiCall;
import com.cmcm.orionbase.crash.report.Report;
import com.cmcm.orionbase.crash.report.ReportUploader;
import com.cmcm.orionbase.crash.report.SessionReport;
import com.cmcm.orionbase.crash.report.SettingsRequest;
import com.cmcm.orionbase.crash.report.UpdateAppSpiCall;
import com.cmcm.orionbase.crash.writer.EventWriterFactory;
import com.cmcm.orionbase.network.HttpRequestFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls application lifecycle events for Crashlytics, ensuring that the appropriate crash
 * related operations are performed in the background.
 *
 */
public class CrashlyticsController {

    /**
     * Supplies the Android Context used for the files directory, package info and upload settings.
     */
    private final CrashlyticsCore core;

    /**
     * Every file write, trim and upload is submitted here, so these steps run off the calling
     * thread and in the worker's order.
     */
    private final CrashlyticsBackgroundWorker backgroundWorker;

    private final ReportUploader.HandlingExceptionCheck handlingExceptionCheck;

    private final ReportUploader.ReportFilesProvider reportFilesProvider;

    private final HttpRequestFactory httpRequestFactory;


    /**
     * Stays null until enableExceptionHandling runs; isHandlingException reports false while it is
     * null.
     */
    private CrashlyticsUncaughtExceptionHandler crashHandler;

    private final FileStore fileStore;

    /**
     * Maximum number of crash files and of anr files that are kept.
     */
    private final int MAX_SESSION_CRASH_COUNT = 20;
    private final int MAX_SESSION_ANR_COUNT = 20;

    /**
     * Maximum total number of crash, anr and api files that are kept.
     */
    private final int MAX_SESSION_API_COUNT = 50;

    /**
     * Null until doOpenSession runs. It is the 35-character prefix that every crash file name, and
     * the forced api file name, is built from.
     */
    private String sessionId = null;
    /**
     * Start of the current API-batch window, reset when a session opens and after each successful
     * batch write; checkSaveApiCondition measures elapsed time from here.
     */
    private long apiRecordStartTime;
    /**
     * 5 * 60 * 1000 = 300000 ms, so a batch is written once five minutes have passed even if fewer
     * than 20 events are queued.
     */
    public final static int MAX_API_REPORT_INTERVAL = 5 * 60 * 1000;

    /**
     * Queue of pending API events; add, get and clear lock on this list because they run on worker
     * tasks while new events keep arriving.
     */
    private final List<JSONObject> mApiJsonObjects;

    CrashlyticsController(
            CrashlyticsCore core,
            CrashlyticsBackgroundWorker backgroundWorker,
            HttpRequestFactory httpRequestFactory,
            FileStore fileStore) {
        this.core = core;
        this.backgroundWorker = backgroundWorker;
        this.httpRequestFactory = httpRequestFactory;
        this.handlingExceptionCheck = new ReportUploaderHandlingExceptionCheck();
        this.reportFilesProvider = new ReportUploaderFilesProvider();
        this.fileStore = fileStore;
        this.sessionId = null;

        mApiJsonObjects = new ArrayList<JSONObject>();
    }

    /**
     * The session is opened before the handler is installed, so a crash arriving right away
     * already has an ID for writeFatal to use.
     */
    void enableExceptionHandling(final Thread.UncaughtExceptionHandler defaultHandler) {

        doOpenSession();

        final CrashlyticsUncaughtExceptionHandler.CrashListener crashListener =
                new CrashlyticsUncaughtExceptionHandler.CrashListener() {
                    @Override
                    public void onUncaughtException(Thread thread, Throwable ex) {
                        handleUncaughtException(thread, ex);
                    }
                };
        // The previous default handler is handed to the new handler, and the new handler then
        // replaces it for every thread in the process.
        crashHandler = new CrashlyticsUncaughtExceptionHandler(crashListener, defaultHandler);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }


    /**
     * Synchronized so crashes on several threads are handled one at a time. submitAndWait keeps
     * the crashing thread blocked until the fatal file is written and uploads are queued.
     */
    private synchronized void handleUncaughtException(
            final Thread thread, final Throwable ex) {
        OrionHawk.getLogger().d("CrashlyticsCore", "Crashlytics is handling uncaught exception"
                + "\"" + ex + "\" from thread " + thread.getName());
        backgroundWorker.submitAndWait(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                writeFatal(thread, ex);

                // Queues uploads for all complete files, including the .crash file just renamed.
                sendSessionReports();
                // The forced flush is submitted as a separate worker task and is not waited on
                // here; it writes queued API events whatever their count or age.
                writeToLogWithForce();
                return null;
            }
        });
    }

    /**
     * Any failure is logged and swallowed, so a broken write never throws back into the crash
     * handler.
     */
    private void writeFatal(final Thread thread, final Throwable ex)  {
        try {
            String sessionId = getCurrentSessionId();

            if (sessionId == null) {
                OrionHawk.getLogger().e("CrashlyticsCore",
                        "Tried to write a fatal exception while no session was open.", null);
                return;
            }

            final String crashTempFileName = ".crash_temp";
            // The event is first written to sessionId + ".crash_temp", so a half-written file
            // never carries the ".crash" extension that the upload filters look for.
            writeFile(sessionId, crashTempFileName, new FileOutputStreamWriteAction() {
                @Override
                public void writeTo(FileOutputStream fos) throws Exception {
                    EventWriterFactory.createFatalWriter(
                            CrashlyticsController.this.sessionId, thread, ex).write(fos);
                }
            });

            File crashTempFile = new File(getFilesDir(), this.sessionId + crashTempFileName);
            File crashFile = new File(getFilesDir(), this.sessionId + ".crash");
            // Only after the rename does the file match SESSION_CRASH_FILE_FILTER and get picked
            // up by sendSessionReports.
            boolean succ = FileUtils.renameTempFile(crashTempFile, crashFile);
            OrionHawk.getLogger().d("CrashlyticsCore", "rename temp file is " + succ);
        } catch (Exception e) {
            OrionHawk.getLogger().e("CrashlyticsCore",
                    "An error occurred in the fatal exception logger", e);
        }
    }

    /**
     * Public entry point for a normal event: the event is queued, and a file is written only when
     * checkSaveApiCondition allows it.
     */
    void writeToLog(final int type, final String actionId, final String params) {
        writeToLog(type, actionId, params, false);
    }

    private void writeToLogWithForce() {
        writeToLog(-1, null, null, true);
    }

    /**
     * The timestamp is taken on the caller's thread, before queuing, so it records when the event
     * happened rather than when the worker got to it.
     */
    private void writeToLog(final int type, final String actionId, final String params, final boolean force) {
        final long timestamp = System.currentTimeMillis();
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // A forced flush carries no event of its own (type -1, null fields), so only the
                // queued entries are written.
                if (!force) {
                    add();
                }

                // An unforced batch is skipped while a crash is being handled, leaving the queue
                // for the forced flush that the crash path submits.
                if (force || (!isHandlingException() && checkSaveApiCondition(timestamp))) {
                    try {
                        String sessionId = getCurrentSessionId();

                        if (sessionId == null) {
                            OrionHawk.getLogger().e("CrashlyticsCore",
                                    "Tried to write a fatal exception while no session was open.", null);
                        }

                        final String apiTempFileName = ".api_temp";

                        // A forced flush writes to sessionId + ".api" unless an earlier one's
                        // file is still unsent there. Otherwise, as with ordinary flushes, a fresh
                        // CLSUUID name makes it its own file, so no unsent entries are replaced.
                        final String fileName = force && !new File(getFilesDir(), sessionId + ".api").exists()
                                ? sessionId : new CLSUUID().toString();
                        // The snapshot from get() is what gets written. clear later removes only
                        // those entries, so events queued during the write stay for the next
                        // batch.
                        writeFile(fileName, apiTempFileName, new FileOutputStreamWriteAction() {

                            @Override
                            public void writeTo(FileOutputStream fos) throws Exception {
                                List<JSONObject> jsonObjectList = get();
                                EventWriterFactory.createApiWriter(CrashlyticsController.this.sessionId, jsonObjectList).write(fos);
                                File apiTempFile = new File(core.getContext().getFilesDir(), fileName + apiTempFileName);
                                File apiFile = new File(core.getContext().getFilesDir(), fileName + ".api");
                                // The rename comes before clear, so the .api file exists under its
                                // final name before its entries leave the queue.
                                FileUtils.renameTempFile(apiTempFile, apiFile);
                                clear(jsonObjectList);
                            }
                        });
                    } catch (Exception e) {
                        OrionHawk.getLogger().e("CrashlyticsCore",
                                "An error occurred in the api call logger", e);
                    }

                    // Runs even if the write failed, so files left from earlier writes are still
                    // offered for upload.
                    sendSessionReports();
                }

                return null;
            }

            // A 36-character random UUID string is cut to its first 13 characters, which keeps
            // per-event IDs short.
            private String getUUID() {
                String id = UUID.randomUUID().toString();
                if (id.length() >= 13) {
                    id = id.substring(0, 13);
                }
                return id;
            }

            private void add() {
                synchronized (mApiJsonObjects) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("id", getUUID());
                        jo.put("t", timestamp);
                        jo.put("type", type);
                        jo.put("actionId", actionId);
                        jo.put("params", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mApiJsonObjects.add(jo);
                }
            }

            private void clear(List<JSONObject> jsonObjects) {
                synchronized (mApiJsonObjects) {
                    mApiJsonObjects.removeAll(jsonObjects);
                    // Resetting the window start here means the five-minute interval counts from
                    // the last successful write, not from the session start.
                    apiRecordStartTime = System.currentTimeMillis();
                }
            }

            private List<JSONObject> get() {
                synchronized (mApiJsonObjects) {
                    return new ArrayList<JSONObject>(mApiJsonObjects);
                }
            }
        };

        backgroundWorker.submit(callable);
    }

    /**
     * For example, with the window starting at 0 and 5 events queued: a timestamp of 299999
     * returns false, and 300000 returns true. With 20 events queued it returns true at any time.
     */
    private boolean checkSaveApiCondition(long timestamp) {
        return mApiJsonObjects.size() >= 20 || (
                timestamp - apiRecordStartTime >= MAX_API_REPORT_INTERVAL
        );
    }

    /**
     * Blocks the caller until the ANR is written and uploads are queued. Returns false without
     * writing anything if a crash is already being handled, or if the write threw.
     */
    boolean writeToANR(final String anrFilePath, final String reason) {
        return backgroundWorker.submitAndWait(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean succ = false;
                if (!isHandlingException()) {
                    try {
                        String sessionId = getCurrentSessionId();

                        if (sessionId == null) {
                            OrionHawk.getLogger().e("CrashlyticsCore",
                                    "Tried to write a anr while no session was open.", null);
                        }

                        final String anrPublicFileName = ".anr.public";


                        // Written straight to sessionId + ".anr.public", with no temp name or
                        // rename step, unlike crash and api files.
                        writeFile(sessionId, anrPublicFileName, new FileOutputStreamWriteAction() {
                            @Override
                            public void writeTo(FileOutputStream fos) throws Exception {

                                EventWriterFactory.createAnrWriter(sessionId, anrFilePath, reason, core.getContext()).write(fos);

                                OrionHawk.getLogger().d("CrashlyticsCore", "ANR end write file");
                            }
                        });
                        succ = true;
                    } catch (Exception e) {
                        OrionHawk.getLogger().e("CrashlyticsCore",
                                "An error occurred in the anr logger", e);
                    }
                    // Upload and forced API flush follow the ANR write, just as they follow a
                    // fatal crash.
                    sendSessionReports();
                    writeToLogWithForce();
                }

                return succ;
            }
        });
    }

    private void doOpenSession() {
        // The API batch window starts with the session, so the first time-based flush falls five
        // minutes after opening.
        apiRecordStartTime = System.currentTimeMillis();
        sessionId = new CLSUUID().toString();
        OrionHawk.getLogger().d("CrashlyticsCore", "Opening a new session with ID " + sessionId);
    }

    /**
     * Attempt to trim/cleanup app session files to keep below the limit.
     *
     */
    private void trimSessionFiles() {
        // One shared budget of 50 covers all three kinds. The crash and ANR caps of 20 each run
        // first, and remaining is reduced by what each capFileCount call returns. The last call
        // then caps the combined api, ANR and crash files to what is left, dropping from the
        // smallest names first.
        int remaining = MAX_SESSION_API_COUNT;
        remaining -= CommonUtils.capFileCount(getFilesDir(), SESSION_CRASH_FILE_FILTER, MAX_SESSION_CRASH_COUNT, SMALLEST_FILE_NAME_FIRST);
        remaining -= CommonUtils.capFileCount(getFilesDir(), SESSION_ANR_FILE_FILTER, MAX_SESSION_ANR_COUNT, SMALLEST_FILE_NAME_FIRST);
        CommonUtils.capFileCount(getFilesDir(), SESSION_API_FILE_FILTER, SESSION_ANR_FILE_FILTER, SESSION_CRASH_FILE_FILTER, remaining, SMALLEST_FILE_NAME_FIRST);
    }

    /**
     * Deletes every file whose name does not start with a session ID, and every session file whose
     * ID is not in sessionIdsToKeep.
     */
    private void retainSessions(File[] files, Set<String> sessionIdsToKeep) {
        for (File file : files) {
            final String name = file.getName();

            Matcher matcher = SESSION_FILE_PATTERN.matcher(name);
            if (!matcher.matches()) {
                OrionHawk.getLogger().d("CrashlyticsCore", "Deleting unknown file: " + name);
                file.delete();
            } else {
                final String sessionId = matcher.group(1);

                if (!sessionIdsToKeep.contains(sessionId)) {
                    OrionHawk.getLogger().d("CrashlyticsCore", "Trimming session file: " + name);
                    file.delete();
                }
            }
        }
    }

    /**
     * Moves leftover temp files into the invalid files directory and trims that directory.
     */
    void cleanInvalidTempFiles() {
        // Runs on the worker, so the scan is queued behind any writes already submitted.
        backgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                final File[] tempFiles = listFilesMatching(new InvalidPartFileFilter());
                doCleanInvalidTempFiles(tempFiles);
            }
        });
    }

    /**
     * Null or empty input does nothing, so the invalid folder is neither created nor trimmed when
     * there is nothing to move.
     */
    private void doCleanInvalidTempFiles(final File[] invalidFiles) {
        if (invalidFiles != null && invalidFiles.length != 0) {
            final File invalidFilesDir = getInvalidFilesDir();

            if (!invalidFilesDir.exists()) {
                invalidFilesDir.mkdir();
            }

            for (File file : invalidFiles) {
                OrionHawk.getLogger().d("CrashlyticsCore", "Moving session file: " + file);
                // If the move fails, the file is deleted instead, so a temp file never stays in
                // the main directory to be found again.
                if (!file.renameTo(new File(invalidFilesDir, file.getName()))) {
                    OrionHawk.getLogger().d("CrashlyticsCore",
                            "Could not move session file. Deleting " + file);
                    file.delete();
                }
            }

            trimInvalidSessionFiles();
        }
    }

    /**
     * Attempt to trim/cleanup invalid session files, keeping only the newest sessions.
     *
     */
    private void trimInvalidSessionFiles() {
        final File invalidFilesDir = getInvalidFilesDir();
        if (invalidFilesDir.exists()) {
            File[] sessionFiles = listFilesMatching(invalidFilesDir, new InvalidPartFileFilter());
            // File ordering compares paths, so the reverse sort puts the lexicographically largest
            // names first.
            Arrays.sort(sessionFiles, Collections.reverseOrder());

            Set<String> sessionIds = new HashSet<String>();
            // Collects IDs from the top of that order until 4 distinct sessions are found;
            // retainSessions then deletes every file in the folder that belongs to any other
            // session.
            for (int i = 0; i < sessionFiles.length && sessionIds.size() < 4; i++) {
                sessionIds.add(getSessionIdFromSessionFile(sessionFiles[i]));
            }

            retainSessions(listFiles(invalidFilesDir), sessionIds);
        }
    }

    /**
     * Executes an action with a file output stream and ensures it gets closed.
     */
    private void writeFile(String sessionId, String extension, FileOutputStreamWriteAction action)
            throws Exception {
        // fos starts as null, so closeOrLog in finally also covers the case where opening the
        // stream itself throws.
        FileOutputStream fos = null;
        try {
            // Creates or overwrites sessionId + extension in the files directory. Any exception
            // from the action still propagates after the stream is closed.
            fos = new FileOutputStream(new File(getFilesDir(), sessionId + extension));
            action.writeTo(fos);
        } finally {
            CommonUtils.closeOrLog(fos, "Failed to close " + extension + " file.");
        }
    }

    private static interface FileOutputStreamWriteAction {
        void writeTo(FileOutputStream fileOutput) throws Exception;
    }

    /**
     * Lets ReportUploader ask whether a crash is in progress, using the controller's live handler
     * state.
     */
    private final class ReportUploaderHandlingExceptionCheck
            implements ReportUploader.HandlingExceptionCheck {
        @Override
        public boolean isHandlingException() {
            return CrashlyticsController.this.isHandlingException();
        }
    }

    /**
     * Gives ReportUploader the controller's file listings and directories instead of its own
     * copies.
     */
    private final class ReportUploaderFilesProvider implements ReportUploader.ReportFilesProvider {
        @Override
        public File[] getCompleteSessionFiles() {
            return listCompleteSessionFiles();
        }

        @Override
        public File getFilesDir() {
            return CrashlyticsController.this.getFilesDir();
        }

        @Override
        public File[] getInvalidSessionFiles() {
            // Only "_temp" files in the invalid folder are reported as invalid session files.
            return listFilesMatching(getInvalidFilesDir(), new InvalidPartFileFilter());
        }
    }

    private boolean isHandlingException() {
        return crashHandler != null && crashHandler.isHandlingException();
    }

    /**
     * Returns null if there is no open session.
     *
     * @return The name of the most recently opened session.
     */
    private String getCurrentSessionId() {
        return this.sessionId;
    }

    private File[] listFilesMatching(FilenameFilter filter) {
        return listFilesMatching(getFilesDir(), filter);
    }

    private File[] listFilesMatching(File directory, FilenameFilter filter) {
        // File.listFiles returns null when the directory is missing or unreadable; that is turned
        // into an empty array so callers can loop without a null check.
        return ensureFileArrayNotNull(directory.listFiles(filter));
    }

    private File[] listFiles(File directory) {
        return ensureFileArrayNotNull(directory.listFiles());
    }

    private File[] ensureFileArrayNotNull(File[] files) {
        return files == null ? new File[]{} : files;
    }

    /**
     * Orders files by descending name.
     */
    static final Comparator<File> LARGEST_FILE_NAME_FIRST = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            return file2.getName().compareTo(file1.getName());
        }
    };

    /**
     * Orders files by ascending name; capFileCount receives it for every cap in trimSessionFiles.
     */
    static final Comparator<File> SMALLEST_FILE_NAME_FIRST = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            return file1.getName().compareTo(file2.getName());
        }
    };

    private static String getSessionIdFromSessionFile(File file) {
        // Assumes the name starts with a 35-character session ID, the same length the filters and
        // SESSION_FILE_PATTERN expect.
        return file.getName().substring(0, 35);
    }

    private File getFilesDir() {
        return fileStore.getFilesDir();
    }

    /**
     * Matches names ending in "_temp", which covers ".crash_temp" and ".api_temp" left behind when
     * a rename never happened.
     */
    static class InvalidPartFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            return filename.endsWith("_temp");
        }
    }

    public static final String JAVA_REPORTS_URL = "https://reports.example/ob/file/crash/upload";
    public static final String ANR_REPORTS_URL = "https://reports.example/ob/file/anr/upload";

    /**
     * .crash / .api / .anr / anr
     */
    private static final FilenameFilter SESSION_FILE_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // Each branch needs the exact length of a 35-character ID plus its extension. For
            // example, a ".crash" name must be 41 characters and an ".api" name 39.
            return ((filename.length() == 35 + ".crash".length()) && filename.endsWith(".crash"))
                    || ((filename.length() == 35 + ".api".length()) && filename.endsWith(".api"))
                    || ((filename.length() == 35 + ".anr".length()) && filename.endsWith("anr"));
        }
    };

    /**
     * .crash
     */
    private static final FilenameFilter SESSION_CRASH_FILE_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // 35 + 6 = 41 characters, so ".crash_temp" files and other lengths are excluded.
            return (filename.length() == 35 + ".crash".length()) && filename.endsWith(".crash");
        }
    };

    /**
     * .anr
     */
    private static final FilenameFilter SESSION_ANR_FILE_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // 35 + 4 = 39 characters ending in ".anr".
            return (filename.length() == 35 + ".anr".length()) && filename.endsWith(".anr");
        }
    };

    /**
     * .api
     */
    private static final FilenameFilter SESSION_API_FILE_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // 35 + 4 = 39 characters ending in ".api"; files named by the forced flush and by
            // CLSUUID both fit if their ID is 35 characters.
            return (filename.length() == 35 + ".api".length()) && filename.endsWith(".api");
        }
    };

    /**
     * Matches file names that start with a session ID; group 1 is the session ID.
     */
    private static final Pattern SESSION_FILE_PATTERN =
            Pattern.compile("([\\d|A-Z|a-z]{12}\\-[\\d|A-Z|a-z]{4}\\-[\\d|A-Z|a-z]{4}\\-[\\d|A-Z|a-z]{12}).+");

    /**
     * Folder that holds temp files moved out of the main directory; it is created when
     * doCleanInvalidTempFiles first moves something.
     */
    private File getInvalidFilesDir() {
        return new File(getFilesDir(), "invalidClsFiles");
    }

    /**
     * @return all crash, api and anr session files in the files directory.
     */
    private File[] listCompleteSessionFiles() {
        // Lists the main directory only, never the invalid folder.
        final List<File> completeSessionFiles = new LinkedList<File>();
        Collections.addAll(completeSessionFiles, listFilesMatching(getFilesDir(), SESSION_FILE_FILTER));

        return completeSessionFiles.toArray(new File[completeSessionFiles.size()]);
    }

    /**
     * Finds all complete app session files on disk, and sends a report for each to the server via a
     * {@link ReportUploader}.
     */
    private void sendSessionReports() {

        // Trimming happens before the settings check, so file counts stay capped even when uploads
        // are turned off.
        trimSessionFiles(); //先清理，控制文件数量，不够再加

        // Files stay on disk while collection is disabled, so they can still be uploaded later.
        if (!canSendReports()) {
            return;
        }
        final Context context = core.getContext();

        final CreateReportSpiCall call = getCreateReportSpiCall(JAVA_REPORTS_URL, ANR_REPORTS_URL);
        final ReportUploader reportUploader =
                new ReportUploader(call, reportFilesProvider, handlingExceptionCheck);

        final File[] fatalSessionFiles = listCompleteSessionFiles();
        for (File file : fatalSessionFiles) {
            Report report;
            // Files ending in ".anr" become ANRReport, which is also given the files directory.
            // Crash and api files become SessionReport.
            if (file.getPath().endsWith(".anr")) {
                report = new ANRReport(getFilesDir(), file);
            } else {
                report = new SessionReport(file);
            }
            // Each file gets its own worker task, so one slow or failing upload does not stop the
            // others from being queued.
            backgroundWorker.submit(new SendReportRunnable(context, report, reportUploader));
        }
    }


    /**
     * Hands the whole upload pass, with its initial delay, to ReportUploader instead of queuing
     * one task per file.
     */
    void submitAllReports(float delayInitSeconds) {

        if (!canSendReports()) {
            return;
        }

        final CreateReportSpiCall call = getCreateReportSpiCall(JAVA_REPORTS_URL, ANR_REPORTS_URL);
        final ReportUploader reportUploader =
                new ReportUploader(call, reportFilesProvider, handlingExceptionCheck);

        reportUploader.uploadReports(delayInitSeconds);
    }

    /**
     * Only the stored value "0" disables sending; null or any other value allows it.
     */
    private boolean canSendReports() {
        String value = LocalUtils.getInstance().getAutoCollectCrashLog(core.getContext());
        return !"0".equals(value);
    }


    private static final class SendReportRunnable implements Runnable {
        private final Context context;
        private final Report report;
        private final ReportUploader reportUploader;

        SendReportRunnable(Context context, Report report, ReportUploader reportUploader) {
            this.context = context;
            this.report = report;
            this.reportUploader = reportUploader;
        }

        @Override
        public void run() {
            // With no usable connection the task just ends; the file stays on disk for a later
            // pass.
            if (CommonUtils.canTryConnection(context)) {
                OrionHawk.getLogger().d("CrashlyticsCore",
                        "Attempting to send crash report at time of crash...");
                reportUploader.forceUpload(report);
            }
        }
    }

    /**
     * Builds one call per endpoint and wraps both in a composite, so a single uploader can send
     * Java and ANR reports.
     */
    private CreateReportSpiCall getCreateReportSpiCall(
            String reportsUrl,
            String anrReportsUrl) {
        DefaultCreateReportSpiCall javaReportSpiCall = new DefaultCreateReportSpiCall(
                reportsUrl,
                httpRequestFactory);

        DefaultCreateReportSpiCall anrReportSpiCall = new DefaultCreateReportSpiCall(
                anrReportsUrl,
                httpRequestFactory);

        return new CompositeCreateReportSpiCall(javaReportSpiCall, anrReportSpiCall);
    }

    public void updateAppInfo() {
        final String settingsUrl = "http://10.60.118.115:8095/api/v1/apps/version";
        final UpdateAppSpiCall updateAppSpiCall = new UpdateAppSpiCall(settingsUrl, httpRequestFactory);
        final Context context = core.getContext();

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // If the package lookup fails, the version stays an empty string and the request
                // is still sent.
                String appVersionName = "";
                PackageManager pm = context.getPackageManager();
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                    appVersionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }
                // The request carries the stored UUID, the package name and the version name read
                // above.
                final SettingsRequest request = new SettingsRequest(
                        LocalUtils.getInstance().getCorpUUID(context),
                        context.getPackageName(),
                        appVersionName);
                updateAppSpiCall.invoke(request);
            }
        };

        // Package lookup and the network call both run on the worker, not on the caller's thread.
        backgroundWorker.submit(runnable);
    }
}
