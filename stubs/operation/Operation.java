// Stand-in for WorkManager's Operation.
package operation;

import state.OperationState;

public interface Operation { OperationState INITIAL_STATE = new OperationState(); }
