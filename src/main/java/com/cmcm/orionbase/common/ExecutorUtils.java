package com.cmcm.orionbase.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class ExecutorUtils {

    /**
     * One worker thread at background priority, named name + a counter. The thread is a daemon,
     * so it never keeps the process alive.
     */
    public static ExecutorService buildSingleThreadExecutorService(final String name) {
        final AtomicLong count = new AtomicLong(1);
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                Thread thread = new Thread(new BackgroundPriorityRunnable() {
                    @Override
                    public void onRun() {
                        runnable.run();
                    }
                }, name + count.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
