/*
 * Declares a logging contract: a level read and changed through getLogLevel and setLogLevel,
 * isLoggable to test a tag and level, one method per severity with or without a throwable, and two
 * raw log overloads, one with a logcat flag.
 */
package com.cmcm.orionbase.common;

public interface Logger {

    boolean isLoggable(String tag, int level);

    int getLogLevel();

    void setLogLevel(int logLevel);

    void d(String tag, String txt, Throwable e);

    void v(String tag, String txt, Throwable e);

    void i(String tag, String txt, Throwable e);

    void w(String tag, String txt, Throwable e);

    void e(String tag, String txt, Throwable e);

    void d(String tag, String txt);

    void v(String tag, String txt);

    void i(String tag, String txt);

    void w(String tag, String txt);

    void e(String tag, String txt);

    void log(int logLevel, String logTag, String log);

    void log(int logLevel, String logTag, String logTxt, boolean logcat);
}
