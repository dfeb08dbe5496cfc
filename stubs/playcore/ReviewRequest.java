// Stand-in for Play Core's review request callback: completes the task with the review flow info.
package playcore;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskCompletionSource;
import review.ReviewService;

public class ReviewRequest {
    public final ReviewService service;
    private final TaskCompletionSource source;

    public ReviewRequest(ReviewService service, TaskCompletionSource source, TaskCompletionSource unused) {
        this.service = service;
        this.source = source;
    }

    public void onGetLaunchReviewFlowInfo(Bundle info) {
        source.trySetResult(info);
    }
}
