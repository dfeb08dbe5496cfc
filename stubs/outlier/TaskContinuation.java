// Stand-in for an RPC library's outlier detection: a queued algorithm.
package outlier;

public interface TaskContinuation {
}
