// Stand-in for a transport backend's context binding: a context with its instance factory.
package backends;

import android.content.Context;

public class ContextBinding {
    public final Context context;
    public final InstanceFactory instanceFactory;

    public ContextBinding(Context context, InstanceFactory instanceFactory) {
        this.context = context;
        this.instanceFactory = instanceFactory;
    }
}
