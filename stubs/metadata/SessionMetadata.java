// Stand-in for the crash reporter's user metadata: user id and store.
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import storage.MetadataStore;

public class SessionMetadata {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final MetadataStore store;

    public SessionMetadata(MetadataStore store) {
        this.store = store;
    }
}
