// Stand-in for the Play Store review service connection: runs requests on its handler; the in-memory service answers with the review flow info for the package.
package playcore;

import android.os.Bundle;
import android.os.Handler;

public class ServiceBinder {
    private final Handler handler;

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
