// Stand-in for WorkManager's Operation.State.FAILURE.
package operation;

public class FailureState extends state.OperationState {
  public Throwable cause;
  public FailureState(Throwable cause) { this.cause = cause; }
}
