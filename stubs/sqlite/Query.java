// Stand-in for Firestore's SQLite query helper.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.function.Function;

public class Query {
    SQLiteDatabase db;
    String sql;
    String[] args = {};

    public Query(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public Query bind(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Binds every value as text, null as "null"; Firestore binds each by type.
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Object firstValue(Function<Cursor, ?> mapper) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? mapper.apply(c) : null;
        }
    }
}
