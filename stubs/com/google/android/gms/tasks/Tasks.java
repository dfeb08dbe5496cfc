// Stand-in for Play services Tasks: completed tasks and blocking waits.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /**
     * Unlike Play services, this has no main-thread check, which there throws
     * IllegalStateException.
     */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return task.await();
    }
}
