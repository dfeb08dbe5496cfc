// Stand-in for Play services Tasks: an in-memory task that completes once, runs its listeners and chains.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class Task<T> {
    /**
     * Listeners and continuations added without an executor run at once, on the thread that adds
     * them or completes the task; Play services runs them on the main thread instead.
     */
    static final Executor DIRECT = Runnable::run;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    boolean complete(T value, Exception error) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            ready = new ArrayList<>(pending);
            pending.clear();
            notifyAll();
        }
        for (Runnable job : ready) {
            job.run();
        }
        return true;
    }

    private Task<T> whenDone(Executor executor, Runnable job) {
        Runnable queued = () -> executor.execute(job);
        synchronized (this) {
            if (!complete) {
                pending.add(queued);
                return this;
            }
        }
        queued.run();
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException here, where Play services throws
            // RuntimeExecutionException, which its continueWith unwraps to the cause; this stub's
            // continueWith passes the wrapper on.
            throw new RuntimeException(exception);
        }
        return result;
    }

    synchronized T await() throws ExecutionException, InterruptedException {
        while (!complete) {
            wait();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(DIRECT, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return whenDone(executor, () -> listener.onComplete(this));
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(DIRECT, listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(DIRECT, listener);
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenDone(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(exception);
            }
        });
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        return continueWith(DIRECT, continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                next.setException(exception);
                return;
            }
            try {
                continuation.then(result).addOnCompleteListener(done -> next.getTask().complete(
                        done.isSuccessful() ? done.result : null, done.exception));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }
}
