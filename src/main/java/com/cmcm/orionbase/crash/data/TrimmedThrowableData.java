package com.cmcm.orionbase.crash.data;

/**
 * The parts of a throwable a crash report keeps, with its stack trace trimmed.
 */
public class TrimmedThrowableData {

    public final String className;
    public final String localizedMessage;
    public final StackTraceElement[] stacktrace;

    public TrimmedThrowableData(Throwable ex, StackTraceTrimmingStrategy trimmingStrategy) {
        className = ex.getClass().getName();
        localizedMessage = ex.getLocalizedMessage();
        stacktrace = trimmingStrategy.getTrimmedStackTrace(ex.getStackTrace());
    }
}
