// Stand-in for WorkManager's Operation: an operation starts in progress.
package operation;

import state.OperationState;

public interface Operation {
    OperationState INITIAL_STATE = new OperationState();
}
