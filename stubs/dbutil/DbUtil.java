// Stand-in for Room's DBUtil.
package dbutil;

import android.database.Cursor;
import roomdb.*;

public class DbUtil {
  public static Cursor query(RoomDatabase db, RoomQuery query) { return db.database.rawQuery(query.sql, query.args); }
}
