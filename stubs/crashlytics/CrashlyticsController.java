// Stand-in for Crashlytics' controller.
package crashlytics;

import arbiter.DataCollectionArbiter;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;
import persistence.FileStore;
import persistence.ReportPersistence;

public class CrashlyticsController {
    public static final ReportFileFilter REPORT_FILE_FILTER = new ReportFileFilter();
    public FileStore fileStore;
    public ReportingCoordinator reportingCoordinator;
    public DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();
    public Workers workers;

    public CrashlyticsController(FileStore fileStore, Executor executor) {
        this.fileStore = fileStore;
        reportingCoordinator = new ReportingCoordinator(new ReportPersistence(fileStore));
        workers = new Workers(executor);
    }
}
