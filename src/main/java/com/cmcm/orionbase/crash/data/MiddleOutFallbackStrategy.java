package com.cmcm.orionbase.crash.data;

/**
 * Applies the given strategies in turn until the trace has at most maxSize frames; if it is still
 * longer, keeps its first and last frames and drops the middle.
 */
public class MiddleOutFallbackStrategy implements StackTraceTrimmingStrategy {

    private final int maxSize;
    private final StackTraceTrimmingStrategy[] strategies;

    public MiddleOutFallbackStrategy(int maxSize, StackTraceTrimmingStrategy... strategies) {
        this.maxSize = maxSize;
        this.strategies = strategies;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        StackTraceElement[] trimmed = stackTrace;
        for (StackTraceTrimmingStrategy strategy : strategies) {
            if (trimmed.length <= maxSize) {
                return trimmed;
            }
            trimmed = strategy.getTrimmedStackTrace(trimmed);
        }
        if (trimmed.length <= maxSize) {
            return trimmed;
        }
        int head = maxSize / 2;
        int tail = maxSize - head;
        StackTraceElement[] middleOut = new StackTraceElement[maxSize];
        System.arraycopy(trimmed, 0, middleOut, 0, head);
        System.arraycopy(trimmed, trimmed.length - tail, middleOut, head, tail);
        return middleOut;
    }
}
