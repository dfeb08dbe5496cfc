// Stand-in for Firestore's SQLitePersistence.
package local;

import android.database.sqlite.SQLiteDatabase;
import java.util.function.Supplier;
import remote.RemoteSerializer;

public class SQLitePersistence {
  public SQLiteDatabase db;
  public RemoteSerializer serializer;
  public SQLitePersistence(SQLiteDatabase db, RemoteSerializer serializer) {
    this.db = db; this.serializer = serializer;
    db.execSQL("CREATE TABLE IF NOT EXISTS bundles (bundle_id TEXT PRIMARY KEY, schema_version INTEGER, create_time_seconds INTEGER, create_time_nanos INTEGER, total_documents INTEGER, total_bytes INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
  }
  public BundleCache getBundleCache() { return new app.runtime.PackedHolder(this, new common.PairHolder(this, serializer)); }
  public sqlite.Query query(String sql) { return new sqlite.Query(db, sql); }
  public void execute(String sql, Object... args) { db.execSQL(sql, args); }
  public final ReferenceDelegate referenceDelegate = new ReferenceDelegate();
  public <T> T runTransactionWithResult(String action, Supplier<T> operation) {
    referenceDelegate.currentSequenceNumber++;
    db.beginTransaction();
    try { T result = operation.get(); db.setTransactionSuccessful(); return result; } finally { db.endTransaction(); }
  }
  public void runTransaction(String action, Runnable operation) { runTransactionWithResult(action, () -> { operation.run(); return null; }); }
}
