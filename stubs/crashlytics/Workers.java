// Stand-in for Crashlytics' workers: the executor that background steps run on.
package crashlytics;

import java.util.concurrent.Executor;

public class Workers {
    public final Executor executor;

    public Workers(Executor executor) {
        this.executor = executor;
    }
}
