/*
 * Shortens a stack trace front to back: at each position it finds the shortest group of frames
 * repeated right after itself, counts the back-to-back copies, keeps at most maxRepeats of them
 * and skips the rest; any other frame is kept as it is.
 */
package com.cmcm.orionbase.crash.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most maxRepeats copies of each run of back-to-back repeats of a group of frames, as
 * deep recursion leaves them.
 */
public class RemoveRepeatsStrategy implements StackTraceTrimmingStrategy {

    private final int maxRepeats;

    public RemoveRepeatsStrategy(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        List<StackTraceElement> trimmed = new ArrayList<StackTraceElement>(stackTrace.length);
        int i = 0;
        while (i < stackTrace.length) {
            int length = 0;
            int repeats = 1;
            // The shortest group starting at i that comes again right after itself.
            for (int l = 1; i + 2 * l <= stackTrace.length; l++) {
                // Comparing the group's first frame is a cheap test before the whole group. With
                // Top, then 1499 pairs of a and b, then Bottom, and maxRepeats 10, i=1 finds
                // length 2 and 1499 repeats and keeps 20 frames, giving 22 in all.
                if (stackTrace[i + l].equals(stackTrace[i]) && sameFrames(stackTrace, i, i + l, l)) {
                    length = l;
                    // The first pass re-checks the copy just found, so repeats ends at 2 or more.
                    while (i + (repeats + 1) * length <= stackTrace.length
                            && sameFrames(stackTrace, i, i + repeats * length, length)) {
                        repeats++;
                    }
                    break;
                }
            }
            if (length == 0) {
                trimmed.add(stackTrace[i]);
                i++;
            } else {
                for (int j = 0; j < Math.min(repeats, maxRepeats) * length; j++) {
                    trimmed.add(stackTrace[i + j]);
                }
                i += repeats * length;
            }
        }
        return trimmed.toArray(new StackTraceElement[trimmed.size()]);
    }

    private static boolean sameFrames(StackTraceElement[] stackTrace, int from, int other, int length) {
        for (int k = 0; k < length; k++) {
            if (!stackTrace[from + k].equals(stackTrace[other + k])) {
                return false;
            }
        }
        return true;
    }
}
