// Stand-in for Firestore's RemoteSerializer: targets to and from their wire form (a parent resource name and a JSON structured query).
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

public final class RemoteSerializer {
    private final String documentsRoot;

    public RemoteSerializer(String databaseName) {
        this.documentsRoot = databaseName + "/documents";
    }

    public QueryTarget encodeQueryTarget(Target t) {
        try {
            JSONObject q = new JSONObject().put("collectionGroup", t.collectionGroup).put("where", new JSONObject(t.filters))
                    .put("orderBy", new JSONArray(t.orderBy)).put("limit", t.limit)
                    .put("startAt", t.startAt == null ? null : new JSONArray(t.startAt)).put("endAt", t.endAt == null ? null : new JSONArray(t.endAt));
            return new QueryTarget(documentsRoot + "/" + t.path, q.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Target decodeQueryTarget(String parent, String structuredQuery) {
        try {
            JSONObject q = new JSONObject(structuredQuery);
            JSONObject where = q.getJSONObject("where");
            Map<String, Object> filters = new HashMap<>();
            for (Iterator<String> i = where.keys(); i.hasNext(); ) {
                String field = i.next();
                filters.put(field, where.get(field));
            }
            return new Target(DocumentKey.fromString(parent.substring(documentsRoot.length())), q.optString("collectionGroup", null), filters,
                    (List) list(q.getJSONArray("orderBy")), q.getLong("limit"), list(q.optJSONArray("startAt")), list(q.optJSONArray("endAt")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<Object> list(JSONArray a) throws JSONException {
        if (a == null) return null;
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.get(i));
        return l;
    }
}
