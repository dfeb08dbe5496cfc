// Stand-in for Firestore's call listeners by code; 2 sends the request, completes the source.
package remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.function.Function;

public class CallCompleteListener implements OnCompleteListener<Function<Object, Object>> {
    private final TaskCompletionSource<Object> source;
    private final Object request;

    public CallCompleteListener(GrpcChannel channel, TaskCompletionSource<Object> source, Object request, int code) {
        this.source = source;
        this.request = request;
    }

    public void onComplete(Task<Function<Object, Object>> call) {
        try {
            source.setResult(call.getResult().apply(request));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
