// Stand-in for an RPC library's outlier detection: successes and failures of one interval.
package outlier;

import java.util.concurrent.atomic.AtomicLong;

public final class CallCounter {
    public final AtomicLong successes = new AtomicLong();
    public final AtomicLong failures = new AtomicLong();

    public void reset() {
        successes.set(0);
        failures.set(0);
    }
}
