/*
 * Supplies one of three fixed DELETE statements to the shared statement base, chosen by kind: 0
 * deletes SystemIdInfo rows for a work spec id and generation, 1 deletes all of that id's
 * SystemIdInfo rows, and any other value deletes its worktag rows.
 */
package app.runtime;

import roomdb.RoomDatabase;
import sql.SharedStatement;

public final class SystemIdDeleteQuery extends SharedStatement {
    public final int kind;
    public final Object argument;

    public SystemIdDeleteQuery(Object argument, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
