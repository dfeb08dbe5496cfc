// Stand-in for the SQLite plugin's operation result.
package results;

import java.io.Serializable;
import java.util.HashMap;

public interface OperationResult {
  void success(Serializable result);
  void error(String message, HashMap data);
}
