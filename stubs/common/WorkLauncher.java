// Stand-in for a work manager's launcher: hands work to its processor, which keeps what it started.
package common;

import app.runtime.RuntimeExtras;
import java.util.HashMap;
import java.util.Map;

public final class WorkLauncher {
    public final Processor dispatcher = new Processor();

    public static final class Processor {
        public final Map<StartToken, RuntimeExtras> running = new HashMap<>();

        public boolean startWork(StartToken token, RuntimeExtras extras) {
            return running.putIfAbsent(token, extras) == null;
        }
    }
}
