/*
 * Filters by one numeric level shared by every tag and forwards to android.util.Log. The
 * two-argument methods delegate to the three-argument forms with no throwable, so each level check
 * exists in one place only.
 */
package com.cmcm.orionbase.common;

import android.util.Log;

/**
 * Writes to android.util.Log the messages whose level is at least the logger's level (Log.INFO
 * unless set otherwise).
 */
public class DefaultLogger implements Logger {

    /**
     * Log's priorities rise from VERBOSE 2 through DEBUG 3, INFO 4, WARN 5 to ERROR 6. At the INFO
     * default, d() is dropped (4 <= 3 is false) while w() is written.
     */
    private int logLevel = Log.INFO;

    @Override
    public boolean isLoggable(String tag, int level) {
        // The tag is ignored; only the level decides.
        return logLevel <= level;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void d(String tag, String txt, Throwable e) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, txt, e);
        }
    }

    @Override
    public void v(String tag, String txt, Throwable e) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, txt, e);
        }
    }

    @Override
    public void i(String tag, String txt, Throwable e) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, txt, e);
        }
    }

    @Override
    public void w(String tag, String txt, Throwable e) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, txt, e);
        }
    }

    @Override
    public void e(String tag, String txt, Throwable e) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, txt, e);
        }
    }

    @Override
    public void d(String tag, String txt) {
        d(tag, txt, null);
    }

    @Override
    public void v(String tag, String txt) {
        v(tag, txt, null);
    }

    @Override
    public void i(String tag, String txt) {
        i(tag, txt, null);
    }

    @Override
    public void w(String tag, String txt) {
        w(tag, txt, null);
    }

    @Override
    public void e(String tag, String txt) {
        e(tag, txt, null);
    }

    @Override
    public void log(int logLevel, String logTag, String log) {
        // This form does not force output, so the logger's level applies.
        log(logLevel, logTag, log, false);
    }

    /**
     * With logcat true the message is written whatever the logger's level.
     */
    @Override
    public void log(int logLevel, String logTag, String logTxt, boolean logcat) {
        if (logcat || isLoggable(logTag, logLevel)) {
            // logLevel serves both as the value checked against the filter and as the priority
            // logcat shows.
            Log.println(logLevel, logTag, logTxt);
        }
    }
}
