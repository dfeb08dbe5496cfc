// Stand-in for Crashlytics' crash report file filter (".crash" files).
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name.endsWith(".crash");
    }
}
