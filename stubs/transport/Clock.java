// Stand-in for an RPC library's transport: a monotonic clock in milliseconds.
package transport;

public class Clock {
    public long now() {
        return System.nanoTime() / 1000000;
    }
}
