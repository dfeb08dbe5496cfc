// Stand-in for a transport backend's context binding.
package backends;

import android.content.Context;

public class ContextBinding {
  public Context context;
  public InstanceFactory instanceFactory;
  public ContextBinding(Context context, InstanceFactory instanceFactory) {
    this.context = context; this.instanceFactory = instanceFactory;
  }
}
