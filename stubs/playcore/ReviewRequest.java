// Stand-in for Play Core's review request callback.
package playcore;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskCompletionSource;
import review.ReviewService;

public class ReviewRequest {
  public ReviewService service;
  TaskCompletionSource source;
  public ReviewRequest(ReviewService service, TaskCompletionSource source, TaskCompletionSource unused) {
    this.service = service; this.source = source;
  }
  public void onGetLaunchReviewFlowInfo(Bundle info) { source.trySetResult(info); }
}
