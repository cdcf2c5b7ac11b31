/*
 * Wires crash and ANR handling together. The constructor wraps the given context in an
 * OrionContext built from getIdentifier() and getPath(), and it creates a background worker on a
 * single-thread executor. init() then builds the file store, HTTP request factory and controller,
 * and runs the startup steps in order. The controller is assigned only in init(), so logApi and
 * onAppNotResponding must not be called before it.
 */
package com.cmcm.orionbase.crash;

import android.content.Context;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.anr.ANRController;
import com.cmcm.orionbase.common.ExecutorUtils;
import com.cmcm.orionbase.common.FileStore;
import com.cmcm.orionbase.common.FileStoreImpl;
import com.cmcm.orionbase.common.OrionContext;
import com.cmcm.orionbase.network.DefaultHttpRequestFactory;
import com.cmcm.orionbase.network.HttpRequestFactory;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Sets up crash and ANR handling for the application and submits the stored
 * reports.
 */
public class CrashlyticsCore {

	public final static String TAG = "CrashlyticsCore";
	/**
	 * Passed unchanged to submitAllReports; the public constructor uses 1.0f.
	 */
	private final float delay;
	
	/**
	 * Null until init() runs; every delegating method dereferences it.
	 */
	private CrashlyticsController controller;

	private CrashlyticsBackgroundWorker backgroundWorker;
	private HttpRequestFactory httpRequestFactory;

	private Context context;

	private ANRController anrController;
	
	public CrashlyticsCore(Context context) {
		this(context,
		        1.0f, ExecutorUtils
		                .buildSingleThreadExecutorService("Crashlytics Excetion Handler"));
	}

	CrashlyticsCore(Context context, float delay, ExecutorService crashHandlerExcutor) {
		
		// getContext() returns this wrapper, not the context passed in.
		this.context = new OrionContext(context, getIdentifier(), getPath());
		this.delay = delay;
		
		backgroundWorker = new CrashlyticsBackgroundWorker(crashHandlerExcutor);
	}

	public void init() {
		final FileStore fileStore = new FileStoreImpl(this);
		
		this.httpRequestFactory = new DefaultHttpRequestFactory(OrionHawk.getLogger());

		controller = new CrashlyticsController(this, backgroundWorker,
		        httpRequestFactory, fileStore);

		controller.updateAppInfo();
		// Hands over whichever default handler is installed when init() runs.
		controller
		        .enableExceptionHandling(Thread.getDefaultUncaughtExceptionHandler());

		// Stale temp files are cleaned before stored reports are queued for submission.
		controller.cleanInvalidTempFiles();
		controller.submitAllReports(delay);
		
		// ANR monitoring starts only when the OrionHawk singleton enables it, with its watchdog
		// flag passed through.
		if (OrionHawk.singleton().isAnrEnable()) {
			anrController = new ANRController(context);
			anrController.init(OrionHawk.singleton().isAnrWatchDogEnable());
		}
	}
	
	/**
	 * 
	 * @return Context of the application
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * 
	 * @return The directory path in which to store OH data.
	 */
	public String getPath() {
        // With "/" as separator this yields ".OrionHawk/com.cmcm.orionbase.crashlytics-core".
        return ".OrionHawk" + File.separator + getIdentifier();
	}

	public String getIdentifier() {
		return "com.cmcm.orionbase.crashlytics-core";
	}

	
	/**
	 * Writes to the controller log first, then echoes "tag:msg" to the debug logger under TAG.
	 */
	public void logApi(int level, String tag, String msg) {
		doLog(level, tag, msg);
		OrionHawk.getLogger().d(TAG, tag + ":" + msg);
	}

	private void doLog(final int level, String tag, String msg) {
		controller.writeToLog(level, tag, msg);
	}

	/**
	 * Returns the controller's result of recording the ANR file and reason.
	 */
	public boolean onAppNotResponding(String anrFilePath, String reason) {
		return controller.writeToANR(anrFilePath, reason);
	}
}
