// Stand-in for Flutter Firebase core plugin: context, auth domains.
package coreplugin;

import android.content.Context;
import java.util.HashMap;

public class CorePlugin {
    public static final HashMap<String, String> authDomains = new HashMap<>();
    public final Context context;

    public CorePlugin(Context context) {
        this.context = context;
    }
}
