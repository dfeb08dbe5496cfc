// Stand-in for Firestore's RemoteSerializer: the structured query is JSON here.
package remote;

import app.dispatch.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import model.DocumentKey;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.QueryTarget;

public class RemoteSerializer {
    String documentsRoot;

    public RemoteSerializer(String databaseName) {
        this.documentsRoot = databaseName + "/documents";
    }

    /**
     * The query becomes JSON text instead of Firestore's StructuredQuery message, and the parent
     * is the documents root plus the target path.
     */
    public QueryTarget encodeQueryTarget(Target t) {
        try {
            JSONObject q =
                    new JSONObject()
                            .put("collectionGroup", t.collectionGroup)
                            .put("where", JSONObject.wrap(t.filters))
                            .put("orderBy", JSONObject.wrap(t.orderBy))
                            .put("limit", t.limit)
                            .put("startAt", JSONObject.wrap(t.startAt))
                            .put("endAt", JSONObject.wrap(t.endAt));
            return new QueryTarget(documentsRoot + "/" + t.path, q.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Target decodeQueryTarget(String parent, String structuredQuery) {
        try {
            JSONObject q = new JSONObject(structuredQuery);
            // A missing where or limit key throws, surfaced as IllegalArgumentException, whereas
            // Firestore's decoder treats both as optional.
            JSONObject where = q.getJSONObject("where");
            Map<String, Object> filters = new HashMap<>();
            for (Iterator<String> i = where.keys(); i.hasNext(); ) {
                String f = i.next();
                filters.put(f, where.get(f));
            }
            return new Target(
                    DocumentKey.fromString(parent.substring(documentsRoot.length())),
                    q.optString("collectionGroup", null),
                    filters,
                    (List) list(q.getJSONArray("orderBy")),
                    q.getLong("limit"),
                    list(q.optJSONArray("startAt")),
                    list(q.optJSONArray("endAt")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<Object> list(JSONArray a) throws JSONException {
        if (a == null) {
            return null;
        }
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            l.add(a.get(i));
        }
        return l;
    }
}
