// Stand-in for Crashlytics' controller: its files, report coordinator, data collection arbiter and worker executor.
package crashlytics;

import arbiter.DataCollectionArbiter;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;
import persistence.FileStore;
import persistence.ReportPersistence;

public class CrashlyticsController {
    public static final ReportFileFilter REPORT_FILE_FILTER = new ReportFileFilter();
    public final FileStore fileStore;
    public final ReportingCoordinator reportingCoordinator;
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public final TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();
    public final Workers workers;

    public CrashlyticsController(FileStore fileStore, Executor executor) {
        this.fileStore = fileStore;
        reportingCoordinator = new ReportingCoordinator(new ReportPersistence(fileStore));
        workers = new Workers(executor);
    }
}
