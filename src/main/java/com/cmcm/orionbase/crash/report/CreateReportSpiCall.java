package com.cmcm.orionbase.crash.report;

/**
 * An interface to represent a method of posting crash reports.
 */
public interface CreateReportSpiCall {

    /**
     * Invokes creating a crash report.
     * @param report A Report to upload.
     * @return true if the report was created successfully.
     */
    public boolean invoke(Report report);

}
