// Stand-in for Crashlytics' report coordinator: an in-memory transport.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import persistence.FileStore;
import persistence.ReportPersistence;

public class ReportingCoordinator {
    public Object persistence;
    public List<String> sent = new ArrayList<>();

    public ReportingCoordinator(ReportPersistence persistence) {
        this.persistence = persistence;
    }

    public Task sendReports() {
        FileStore store = ((ReportPersistence) persistence).fileStore;
        // Each file is deleted without sending; Crashlytics deletes a report once sent.
        for (File f : FileStore.safeList(store.reportsDir.listFiles())) {
            sent.add(f.getName());
            f.delete();
        }
        return Tasks.forResult(null);
    }
}
