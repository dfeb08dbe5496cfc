// Stand-in for a Flutter plugin's result wrapper: answers a method call on the main thread.
package v4;

import android.os.Handler;
import android.os.Looper;
import channel.MethodResult;

public class ResultWrapper implements MethodResult {
    private final MethodResult result;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ResultWrapper(MethodResult result) {
        this.result = result;
    }

    public void success(Object value) {
        main.post(() -> result.success(value));
    }

    public void error(String code, String message, Object details) {
        main.post(() -> result.error(code, message, details));
    }

    public void notImplemented() {
        main.post(result::notImplemented);
    }
}
