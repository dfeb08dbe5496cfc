// Stand-in for Firestore's task forwarder: result or failure to a source.
package core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskForwarder implements OnSuccessListener, OnFailureListener {
    private final TaskCompletionSource source;

    public TaskForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    public void onSuccess(Object result) {
        source.setResult(result);
    }

    public void onFailure(Exception e) {
        source.setException(e);
    }
}
