/*
 * Contract for turning a stack trace into a trimmed array of elements.
 */
package com.cmcm.orionbase.crash.data;

public interface StackTraceTrimmingStrategy {

	public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
