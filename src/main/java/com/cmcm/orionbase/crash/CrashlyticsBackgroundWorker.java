package com.cmcm.orionbase.crash;

import com.cmcm.orionbase.OrionHawk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs the core's file and upload work, in submission order, on its executor.
 */
class CrashlyticsBackgroundWorker {

    private final ExecutorService executorService;

    public CrashlyticsBackgroundWorker(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * @return the task's future, or null when the executor refuses it
     */
    Future<?> submit(Runnable runnable) {
        try {
            return executorService.submit(runnable);
        } catch (RejectedExecutionException e) {
            OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Executor is shut down because we're handling a fatal crash.");
            return null;
        }
    }

    <T> Future<T> submit(Callable<T> callable) {
        try {
            return executorService.submit(callable);
        } catch (RejectedExecutionException e) {
            OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Executor is shut down because we're handling a fatal crash.");
            return null;
        }
    }

    /**
     * Blocks the caller until the task, and the work it submitted in turn, has run.
     *
     * @return the task's result, or null when it threw or could not run
     */
    <T> T submitAndWait(Callable<T> callable) {
        try {
            T result = executorService.submit(callable).get();
            // The executor runs one task at a time in order: this empty one runs after them.
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
            return result;
        } catch (RejectedExecutionException e) {
            OrionHawk.getLogger().d(CrashlyticsCore.TAG, "Executor is shut down because we're handling a fatal crash.");
            return null;
        } catch (Exception e) {
            OrionHawk.getLogger().e(CrashlyticsCore.TAG, "Failed to execute task.", e);
            return null;
        }
    }
}
