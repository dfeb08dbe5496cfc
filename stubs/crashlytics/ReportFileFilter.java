// Stand-in for Crashlytics' filter of cached crash report files (names ending ".crash").
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name.endsWith(".crash");
    }
}
