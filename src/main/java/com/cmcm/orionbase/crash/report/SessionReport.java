package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.crash.CrashlyticsCore;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * The report of one ".crash" or ".api" session file, which holds a whole ReportData record.
 */
public class SessionReport implements Report {

    private final File file;

    public SessionReport(File file) {
        this.file = file;
    }

    public void remove() {
        OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Removing report at " + file.getPath());
        file.delete();
    }

    public String getFileName() {
        return file.getName();
    }

    /**
     * The file name without its extension, for example "abc.crash" gives "abc".
     */
    public String getIdentifier() {
        final String fileName = getFileName();
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    public File getFile() {
        return file;
    }

    public File[] getFiles() {
        return new File[] {file};
    }

    public Map<String, String> getCustomHeaders() {
        return Collections.emptyMap();
    }

    public Type getType() {
        return Type.PROBUF;
    }
}
