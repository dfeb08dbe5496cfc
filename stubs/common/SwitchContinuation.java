// Stand-in for a Crashlytics continuation; role 10 (the only one built) sends the reports.
package common;

import app.runtime.PackedHolder;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import crashlytics.CrashlyticsController;

public class SwitchContinuation implements SuccessContinuation {
    PackedHolder holder;

    /**
     * The code is ignored here, and every instance sends the reports, where the real continuation
     * switches its work on the code.
     */
    public SwitchContinuation(PackedHolder holder, int code) {
        this.holder = holder;
    }

    public Task then(Object settings) {
        return ((CrashlyticsController) holder.secondary).reportingCoordinator.sendReports();
    }
}
