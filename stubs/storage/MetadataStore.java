// Stand-in for the crash reporter's metadata store: JSON files per session.
package storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class MetadataStore {
    public final File root;

    public MetadataStore(File root) {
        this.root = root;
    }

    public void writeUserId(String sessionId, String userId) {
        write(sessionId, "user", new JSONObject(Map.of("id", userId)).toString());
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        // The internal flag is ignored, so both kinds overwrite one keys file; Crashlytics keeps
        // internal keys in their own file.
        write(sessionId, "keys", new JSONObject(keys).toString());
    }

    public void writeRollouts(String sessionId, List rollouts) {
        write(sessionId, "rollouts", new JSONArray(rollouts).toString());
    }

    private void write(String sessionId, String name, String json) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        try {
            Files.writeString(new File(dir, name).toPath(), json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
