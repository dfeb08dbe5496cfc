// Stand-in for a Flutter secure-storage plugin: its store and the key a call names.
package v4;

import android.content.Context;
import channel.MethodCall;
import common.SecureStore;
import java.util.Map;

public class SecureStoragePlugin {
    public final SecureStore storage;

    public SecureStoragePlugin(Context context) {
        storage = new SecureStore(context);
    }

    public static String keyFor(SecureStoragePlugin plugin, MethodCall call) {
        return (String) ((Map) call.arguments).get("key");
    }
}
