// Stand-in for Room's SharedSQLiteStatement: one compiled statement that callers acquire, bind,
// run and release; a second caller while it is held gets a statement of its own.
package sql;

import android.database.sqlite.SQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;
import roomdb.RoomDatabase;

public abstract class SharedStatement {
    private final RoomDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private SQLiteStatement statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SQLiteStatement acquire() {
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SQLiteStatement released) {
        if (released == statement) {
            released.clearBindings();
            lock.set(false);
        }
    }
}
