// Stand-in for a work manager's settable future: the answer of a work run.
package async;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Boolean> {
}
