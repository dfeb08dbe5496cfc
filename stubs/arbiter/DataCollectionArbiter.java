// Stand-in for Crashlytics' DataCollectionArbiter.
package arbiter;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionArbiter { public final TaskCompletionSource approvalSource = new TaskCompletionSource(); }
