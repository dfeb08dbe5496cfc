// Stand-in for Crashlytics' report coordinator: an in-memory transport.
package crashlytics;

import com.google.android.gms.tasks.*;
import java.io.File;
import java.util.*;
import persistence.*;

public class ReportingCoordinator {
  public Object persistence;
  public List<String> sent = new ArrayList<>();
  public ReportingCoordinator(ReportPersistence persistence) { this.persistence = persistence; }
  public Task sendReports() {
    FileStore store = ((ReportPersistence) persistence).fileStore;
    for (File f : FileStore.safeList(store.reportsDir.listFiles())) {
      sent.add(f.getName());
      f.delete();
    }
    return Tasks.forResult(null);
  }
}
