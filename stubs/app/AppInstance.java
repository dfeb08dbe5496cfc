// Stand-in for Firebase's app: a name and its options.
package app;

import android.content.Context;

public class AppInstance {
    public final Context context;
    public final AppOptions options;
    public final String name;

    AppInstance(Context context, AppOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /**
     * Never rejects a name already in use, unlike Firebase, which throws.
     */
    public static AppInstance initialize(Context context, AppOptions options, String name) {
        return new AppInstance(context, options, name);
    }
}
