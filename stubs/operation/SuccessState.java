// Stand-in for WorkManager's Operation.State.SUCCESS.
package operation;

public class SuccessState extends state.OperationState {
}
