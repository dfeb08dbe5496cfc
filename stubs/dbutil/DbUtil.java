// Stand-in for Room's DBUtil.
package dbutil;

import android.database.Cursor;
import roomdb.RoomDatabase;
import roomdb.RoomQuery;

public class DbUtil {
    public static Cursor query(RoomDatabase db, RoomQuery query) {
        return db.database.rawQuery(query.sql, query.args);
    }
}
