package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.crash.CrashlyticsCore;

import java.io.File;

/**
 * Uploads stored reports through a {@link CreateReportSpiCall} and removes the files of each
 * report the server took; a report that fails stays on disk for a later run.
 */
public class ReportUploader {

    public interface HandlingExceptionCheck {
        boolean isHandlingException();
    }

    public interface ReportFilesProvider {
        File[] getCompleteSessionFiles();

        File getFilesDir();

        File[] getInvalidSessionFiles();
    }

    private final CreateReportSpiCall createReportCall;
    private final ReportFilesProvider filesProvider;
    private final HandlingExceptionCheck handlingExceptionCheck;

    public ReportUploader(CreateReportSpiCall createReportCall, ReportFilesProvider filesProvider,
            HandlingExceptionCheck handlingExceptionCheck) {
        this.createReportCall = createReportCall;
        this.filesProvider = filesProvider;
        this.handlingExceptionCheck = handlingExceptionCheck;
    }

    /**
     * Sends every complete session file on a new thread after delaySeconds. It stops as soon as
     * a crash is being handled, since the crash handler sends the reports itself.
     */
    public void uploadReports(final float delaySeconds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep((long) (delaySeconds * 1000));
                } catch (InterruptedException e) {
                    return;
                }
                for (File file : filesProvider.getCompleteSessionFiles()) {
                    if (handlingExceptionCheck.isHandlingException()) {
                        return;
                    }
                    // As in CrashlyticsController.sendSessionReports, ".anr" files go with their
                    // ".anr.public" record.
                    forceUpload(file.getName().endsWith(".anr")
                            ? new ANRReport(filesProvider.getFilesDir(), file)
                            : new SessionReport(file));
                }
            }
        }, "Crashlytics Report Uploader").start();
    }

    /**
     * Sends one report now and removes its files when the server took it.
     *
     * @return true when the report was sent and removed.
     */
    public boolean forceUpload(Report report) {
        boolean removed = false;
        try {
            final boolean sent = createReportCall.invoke(report);
            OrionHawk.getLogger().i(CrashlyticsCore.TAG, "Report upload "
                    + (sent ? "complete: " : "FAILED: ") + report.getIdentifier());
            if (sent) {
                report.remove();
                removed = true;
            }
        } catch (Exception e) {
            OrionHawk.getLogger().e(CrashlyticsCore.TAG,
                    "Error occurred sending report " + report.getIdentifier(), e);
        }
        return removed;
    }
}
