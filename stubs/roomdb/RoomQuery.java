// Stand-in for Room's RoomSQLiteQuery.
package roomdb;

public class RoomQuery {
  public String sql;
  public String[] args;
  RoomQuery(int count, String sql) {
    this.sql = sql;
    this.args = new String[count];
  }
  public static RoomQuery acquire(int count, String sql) { return new RoomQuery(count, sql); }
  public void bindString(int index, String value) { args[index - 1] = value; }
  public void release() {
  }
}
