// Stand-in for a plugin's method result, handed in by the caller.
package messaging;

import java.io.Serializable;
import java.util.HashMap;

public interface ReplyResult {
  void success(Serializable result);
  void error(String code, String message, HashMap details);
}
