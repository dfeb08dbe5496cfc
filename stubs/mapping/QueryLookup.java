// Stand-in for Firestore's named-query row mapper (role 2, the only one built).
package mapping;

import android.database.Cursor;
import app.runtime.PackedHolder;
import bundle.BundleQuery;
import bundle.NamedQuery;
import bundleproto.BundledQuery;
import bundleproto.LimitType;
import common.PairHolder;
import java.util.function.Function;
import model.SnapshotVersion;
import model.Timestamp;
import remote.RemoteSerializer;

public class QueryLookup implements Function<Cursor, Object> {
    PackedHolder cache;
    String name;

    public QueryLookup(int code, PackedHolder cache, String name) {
        this.cache = cache;
        this.name = name;
    }

    public Object apply(Cursor c) {
        try {
            BundledQuery q = BundledQuery.parseFrom(c.getBlob(2));
            RemoteSerializer serializer = (RemoteSerializer) ((PairHolder) cache.secondary).second;
            BundleQuery query =
                    new BundleQuery(
                            serializer.decodeQueryTarget(q.parent, q.structuredQuery),
                            q.limitType == LimitType.FIRST ? 1 : 2);
            return new NamedQuery(
                    name, query, new SnapshotVersion(new Timestamp(c.getLong(0), c.getInt(1))));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
