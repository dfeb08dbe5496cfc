// Stand-in for Room's generated insertion adapter of the Preference table.
package roomdb;

import app.runtime.PreferenceRecord;

public class InsertAdapter {
  RoomDatabase db;
  public InsertAdapter(RoomDatabase db) { this.db = db; }
  public void insert(Object entity) {
    PreferenceRecord r = (PreferenceRecord) entity;
    db.database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[] {r.key, r.value});
  }
}
