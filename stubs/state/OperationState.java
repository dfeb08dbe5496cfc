// Stand-in for WorkManager's Operation.State; a plain one means in progress.
package state;

public class OperationState {
}
