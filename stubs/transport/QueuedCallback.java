// Stand-in for an RPC library's transport: a state callback with its executor.
package transport;

import java.util.concurrent.Executor;

public final class QueuedCallback implements Runnable {
    private final Runnable callback;
    private final Executor executor;

    public QueuedCallback(Runnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void run() {
        executor.execute(callback);
    }
}
