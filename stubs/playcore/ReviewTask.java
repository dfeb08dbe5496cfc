// Stand-in for Play Core's remote review task: asks the review service and hands the answer to the request callback.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewTask implements Runnable {
    private final ServiceBinder binder;
    private final TaskCompletionSource source;
    private final ReviewRequest request;

    public ReviewTask(ServiceBinder binder, TaskCompletionSource source, TaskCompletionSource unused, ReviewRequest request) {
        this.binder = binder;
        this.source = source;
        this.request = request;
    }

    public void run() {
        try {
            request.onGetLaunchReviewFlowInfo(binder.requestInAppReview(request.service.packageName));
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
