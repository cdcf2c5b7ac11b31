package com.cmcm.orionbase.common;

import android.os.Process;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A session id of 35 characters, 12-4-4-12 upper-case hex digits: the creation time in
 * milliseconds, a per-process sequence number, the process id and a per-process random number.
 * Ids made later sort after earlier ones by name.
 */
public class CLSUUID {

    private static final AtomicInteger sequence = new AtomicInteger(0);
    private static final long processRandom = new SecureRandom().nextLong() & 0xFFFFFFFFFFFFL;

    private final String id;

    public CLSUUID() {
        long time = System.currentTimeMillis();
        int seq = sequence.getAndIncrement() & 0xFFFF;
        int pid = Process.myPid() & 0xFFFF;
        id = String.format(Locale.US, "%012X-%04X-%04X-%012X",
                time & 0xFFFFFFFFFFFFL, seq, pid, processRandom);
    }

    @Override
    public String toString() {
        return id;
    }
}
