// Stand-in for WorkManager's Operation.State.FAILURE: the cause.
package operation;

public class FailureState extends state.OperationState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }
}
