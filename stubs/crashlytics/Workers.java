// Stand-in for Crashlytics' workers.
package crashlytics;

import java.util.concurrent.Executor;

public class Workers {
  public Executor executor;
  public Workers(Executor executor) { this.executor = executor; }
}
