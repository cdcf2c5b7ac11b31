package com.cmcm.orionbase.crash.report;

import java.io.File;
import java.util.Map;

/**
 * A stored report: one or more files in the files directory that are uploaded together and
 * removed together once the server has taken them.
 */
public interface Report {

    /**
     * PROBUF reports are one ".crash" or ".api" ReportData file; ANR reports are a ".anr" trace
     * with its ".anr.public" record.
     */
    enum Type {
        PROBUF,
        ANR
    }

    /**
     * Deletes every file of the report.
     */
    void remove();

    String getFileName();

    /**
     * The session part of the file name, without the extension.
     */
    String getIdentifier();

    File getFile();

    File[] getFiles();

    Map<String, String> getCustomHeaders();

    Type getType();
}
