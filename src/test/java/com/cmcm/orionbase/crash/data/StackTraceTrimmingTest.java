/*
 * Checks the two stack-trace trimming strategies on synthetic traces in which every frame is class
 * C and differs only by a one-letter method name, so a whole trace can be written as a string such
 * as "xaay". Expected traces are built with the same helpers, so assertArrayEquals compares frames
 * by class, method, file and line.
 */
package com.cmcm.orionbase.crash.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StackTraceTrimmingTest {

    /**
     * Builds one frame whose method is the given name; every other field is fixed, so two frames
     * are equal exactly when their names match.
     */
    private static StackTraceElement f(String method) {
        return new StackTraceElement("C", method, "C.java", 1);
    }

    /** The frames named by each letter of s, in order. */
    private static StackTraceElement[] trace(String s) {
        List<StackTraceElement> frames = new ArrayList<>();
        for (char c : s.toCharArray()) {
            frames.add(f(String.valueOf(c)));
        }
        return frames.toArray(new StackTraceElement[0]);
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    @Test
    public void removeRepeatsCutsEachRunOfRepeatsAndKeepsShortRuns() {
        // Input is x, a run of 15 a, y, the pair bc twelve times, ddd, one more bc, then z; the
        // expected trace cuts the a run and the bc run to 4 repeats each. The run of three d and
        // the lone bc are kept, since neither is longer than 4 and the lone bc is cut off from the
        // earlier run by ddd.
        StackTraceElement[] in = trace("x" + repeat("a", 15) + "y" + repeat("bc", 12) + "ddd" + "bc" + "z");
        StackTraceElement[] expected = trace("x" + repeat("a", 4) + "y" + repeat("bc", 4) + "ddd" + "bc" + "z");

        assertArrayEquals(expected, new RemoveRepeatsStrategy(4).getTrimmedStackTrace(in));
    }

    @Test
    public void middleOutLeavesShortTracesAndCutsTheMiddleWhenStrategiesAreNotEnough() {
        // Limit of 6 frames, with a repeat remover that keeps 2 repeats applied first.
        MiddleOutFallbackStrategy strategy = new MiddleOutFallbackStrategy(6, new RemoveRepeatsStrategy(2));

        StackTraceElement[] shortTrace = trace("aaaaaa");
        // A trace already at the limit comes back as the same array object, not as a copy.
        assertSame(shortTrace, strategy.getTrimmedStackTrace(shortTrace));
        // "xaaaaaay" has 8 frames; the repeat remover cuts it to "xaay" (4 frames), which fits, so
        // no middle cut is made.
        assertArrayEquals(trace("xaay"), strategy.getTrimmedStackTrace(trace("xaaaaaay")));
        // Ten distinct frames have no repeats to remove, so the middle is cut: the first three
        // (abc) and the last three (hij) are kept, 6 in all.
        assertArrayEquals(trace("abchij"), strategy.getTrimmedStackTrace(trace("abcdefghij")));
    }
}
