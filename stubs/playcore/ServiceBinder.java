// Stand-in for the Play Store review service and its connection, in memory.
package playcore;

import android.os.Bundle;
import android.os.Handler;

public class ServiceBinder {
    Handler handler;

    public ServiceBinder(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public Bundle requestInAppReview(String packageName) {
        Bundle info = new Bundle();
        info.putString("package_name", packageName);
        return info;
    }
}
