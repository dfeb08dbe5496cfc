// Stand-in for an RPC library: a task queued on a serial context.
package rpc;

public class ManagedTask implements Runnable {
    private final Runnable task;

    public ManagedTask(Runnable task) {
        this.task = task;
    }

    public void run() {
        task.run();
    }
}
