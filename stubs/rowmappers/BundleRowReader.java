// Stand-in for Firestore's bundle row mapper (role 1, the only one built).
package rowmappers;

import android.database.Cursor;
import bundle.BundleMetadata;
import java.util.function.Function;
import model.SnapshotVersion;
import model.Timestamp;

public class BundleRowReader implements Function<Cursor, Object> {
    String bundleId;

    public BundleRowReader(String bundleId, int kind) {
        this.bundleId = bundleId;
    }

    public Object apply(Cursor c) {
        return new BundleMetadata(
                bundleId,
                c.getInt(0),
                new SnapshotVersion(new Timestamp(c.getLong(1), c.getInt(2))),
                c.getInt(3),
                c.getLong(4));
    }
}
