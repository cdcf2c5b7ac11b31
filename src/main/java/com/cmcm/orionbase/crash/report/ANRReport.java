/*
 * Represents one ANR session file as a Report of type ANR. Its identifier is the session file name
 * without its last extension. getFiles() lists every file in the report directory whose name
 * contains that identifier, and remove() deletes each of those files. The custom headers are
 * always empty and are exposed read-only.
 */
package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.crash.CrashlyticsCore;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ANRReport implements Report {
	private final FilenameFilter filenameFilter;

	private final File reportDirectory;

	private final File anrSession;

	private final Map<String, String> customHeaders;

	public ANRReport(File reportDirectory, File anrSession) {
		this.reportDirectory = reportDirectory;
		this.anrSession = anrSession;
		this.filenameFilter = new FilenameFilter() {
			public boolean accept(File dir, String filename) {
				// Calls getIdentifier() on each check, so a session file "a1.trace" matches
				// "a1.trace" and "a1_meta".
				return filename.contains(getIdentifier());
			}
		};

		customHeaders = new HashMap<String, String>(Collections.<String, String> emptyMap());
	}

	public void remove() {
		final File[] reportFiles = getFiles();
		for (final File reportFile : reportFiles) {
			OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Removing anr report file at " + reportFile.getPath());
			reportFile.delete();
		}
	}

	public String getFileName() {
		return getFile().getName();
	}

	public String getIdentifier() {
		final String fileName = getFileName();
		// A name without '.' gives lastIndexOf -1, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException.
		return fileName.substring(0, fileName.lastIndexOf('.'));
	}

	public File getFile() {
		return anrSession;
	}

	public File[] getFiles() {
		return listFilesMatching(reportDirectory, filenameFilter);
	}

	private File[] ensureFileArrayNotNull(File[] files) {
		// listFiles returns null for a missing directory or an I/O error, so remove() then loops
		// zero times.
		return files == null ? new File[] {} : files;
	}

	private File[] listFilesMatching(File directory, FilenameFilter filter) {
		return ensureFileArrayNotNull(directory.listFiles(filter));
	}

	public Map<String, String> getCustomHeaders() {
		return Collections.unmodifiableMap(customHeaders);
	}

	public Type getType() {
		return Type.ANR;
	}
}
