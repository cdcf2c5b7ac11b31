/*
 * Tests CommonUtils.capFileCount in a temporary folder. Empty files are created by name and capped
 * with suffix filters and a name comparator. The folder's sorted listing then shows which files
 * were deleted.
 */
package com.cmcm.orionbase.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {

    /**
     * Orders files by name, so the lowest number sorts first and is the first to be deleted.
     */
    private static final Comparator<File> BY_NAME = (a, b) -> a.getName().compareTo(b.getName());

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static FilenameFilter endsWith(String suffix) {
        return (dir, name) -> name.endsWith(suffix);
    }

    private String[] names() {
        String[] names = tmp.getRoot().list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void capFileCountDeletesTheFirstFilesInComparatorOrderBeyondMax() throws Exception {
        for (String name : new String[]{"3.crash", "1.crash", "2.crash", "0.api"}) {
            tmp.newFile(name);
        }

        // With max 5, the three .crash files fit, nothing is deleted and 3 comes back. With max 2,
        // 1.crash, first by name, is deleted and 2 is returned. 0.api never matches.
        assertEquals(3, CommonUtils.capFileCount(tmp.getRoot(), endsWith(".crash"), 5, BY_NAME));
        assertEquals(2, CommonUtils.capFileCount(tmp.getRoot(), endsWith(".crash"), 2, BY_NAME));
        assertArrayEquals(new String[]{"0.api", "2.crash", "3.crash"}, names());
    }

    @Test
    public void capFileCountWithOtherFiltersCapsOnlyTheFilesTheyDoNotMatch() throws Exception {
        for (String name : new String[]{"1.api", "2.api", "3.api", "1.crash", "2.anr"}) {
            tmp.newFile(name);
        }
        FilenameFilter sessionFiles = (dir, name) -> name.contains(".");

        // The .anr and .crash files are left alone. Only the three .api files count against max 1,
        // so 1.api and 2.api go and 1 is returned.
        assertEquals(1, CommonUtils.capFileCount(tmp.getRoot(), sessionFiles, endsWith(".anr"),
                endsWith(".crash"), 1, BY_NAME));
        assertArrayEquals(new String[]{"1.crash", "2.anr", "3.api"}, names());
    }
}
