// Stand-in for the Flutter Firestore plugin's converters: options in, snapshots and errors out.
package codec;

import firestoreapi.QueryResult;
import firestoreapi.Source;
import firestoreplugin.PluginResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import model.Document;

public class Converters {
    public static Source toSource(String source) {
        return Source.valueOf(source);
    }

    // Bundled documents hold no server timestamps to apply it to.
    public static String toTimestampBehavior(String behavior) {
        return behavior;
    }

    public static List<Map<String, Object>> toQuerySnapshot(QueryResult result, String behavior) {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Document d : result.documents) {
            docs.add(Map.of("path", d.key.path.toString(), "data", d.data));
        }
        return docs;
    }

    public static void sendError(PluginResult result, Exception e) {
        result.error(e);
    }
}
