// Stand-in for Crashlytics' report persistence.
package persistence;

import java.io.File;
import java.util.List;

public class ReportPersistence {
    public FileStore fileStore;

    public ReportPersistence(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void deleteFiles(List<File> files) {
        for (File f : files) {
            f.delete();
        }
    }
}
