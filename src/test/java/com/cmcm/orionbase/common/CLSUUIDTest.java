/*
 * Creates 2001 CLSUUIDs in a row and checks that each string has alphanumeric groups of 12, 4, 4
 * and 12 characters and compares greater than the one before.
 */
package com.cmcm.orionbase.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CLSUUIDTest {

    @Test
    public void idsAreSessionNamesThatSortInCreationOrder() {
        String previous = new CLSUUID().toString();
        for (int i = 0; i < 2000; i++) {
            String id = new CLSUUID().toString();
            assertTrue(id, id.matches("[0-9A-Za-z]{12}-[0-9A-Za-z]{4}-[0-9A-Za-z]{4}-[0-9A-Za-z]{12}"));
            assertTrue(previous + " then " + id, previous.compareTo(id) < 0);
            previous = id;
        }
    }
}
