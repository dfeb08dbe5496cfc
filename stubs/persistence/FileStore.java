// Stand-in for Crashlytics' FileStore.
package persistence;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public File filesDir, sessionsDir, reportsDir, priorityReportsDir;

    public FileStore(File root) {
        filesDir = root;
        sessionsDir = new File(root, "sessions");
        reportsDir = new File(root, "reports");
        priorityReportsDir = new File(root, "priority-reports");
        for (File d : new File[] {sessionsDir, reportsDir, priorityReportsDir}) {
            d.mkdirs();
        }
    }

    public static List<File> safeList(File[] files) {
        return files == null ? List.of() : Arrays.asList(files);
    }
}
