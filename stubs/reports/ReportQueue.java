// Stand-in for a crash reporter's upload queue: sends reports to an in-memory transport.
package reports;

import com.google.android.gms.tasks.TaskCompletionSource;
import crash.CrashReport;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final Stats stats = new Stats();
    public final List<CrashReport> sent = new ArrayList<>();

    public ReportQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public static final class Stats {
        public final AtomicInteger counter = new AtomicInteger();
    }

    /** Reports sent so far: each one lengthens the wait after the next. */
    public int attempts() {
        return sent.size();
    }

    public void send(CrashReport report, TaskCompletionSource source) {
        sent.add(report);
        source.trySetResult(report);
    }
}
