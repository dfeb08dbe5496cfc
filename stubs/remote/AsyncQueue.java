// Stand-in for Firestore's async queue: its executor.
package remote;

import java.util.concurrent.Executor;

public class AsyncQueue {
    public final Executor executor;

    public AsyncQueue(Executor executor) {
        this.executor = executor;
    }
}
