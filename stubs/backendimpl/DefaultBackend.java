// Stand-in for the transport runtime's default backend: adds the SDK version.
package backendimpl;

import android.os.Build;
import backend.EventBackend;
import java.util.HashMap;
import java.util.Map;
import transportdata.TransportEvent;

public class DefaultBackend implements EventBackend {
    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return new TransportEvent(event.name, event.payload, metadata);
    }
}
