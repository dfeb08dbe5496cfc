// Stand-in for Play Core's remote review task.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewTask implements Runnable {
    ServiceBinder binder;
    ReviewRequest request;

    public ReviewTask(
            ServiceBinder binder,
            TaskCompletionSource source,
            TaskCompletionSource unused,
            ReviewRequest request) {
        this.binder = binder;
        this.request = request;
    }

    /**
     * Answers at once, without calling the Play Store service.
     */
    public void run() {
        request.onGetLaunchReviewFlowInfo(binder.requestInAppReview(request.service.packageName));
    }
}
