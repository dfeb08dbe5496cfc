// Stand-in for Crashlytics' DataCollectionArbiter: completed when data collection is approved.
package arbiter;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionArbiter {
    public final TaskCompletionSource approvalSource = new TaskCompletionSource();
}
