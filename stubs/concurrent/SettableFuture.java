// Stand-in for a settable future.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class SettableFuture extends CompletableFuture<Object> {
  public boolean set(Object value) { return complete(value); }
  public boolean setException(Throwable t) { return completeExceptionally(t); }
}
