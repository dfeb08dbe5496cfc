// Stand-in for an RPC library: runs tasks one at a time, in the order queued.
package rpc;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialContext {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicReference<Thread> draining = new AtomicReference<>();

    public void execute(Runnable task) {
        queue.add(task);
        while (!queue.isEmpty() && draining.compareAndSet(null, Thread.currentThread())) {
            try {
                for (Runnable next; (next = queue.poll()) != null; ) {
                    // A throw ends the drain here; gRPC hands it on and continues.
                    next.run();
                }
            } finally {
                draining.set(null);
            }
        }
    }
}
