// Stand-in for a work manager's execution listener: hears that work ran and whether to reschedule it.
package common;

import app.runtime.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
