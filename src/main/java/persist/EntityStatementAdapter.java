/*
 * Base for statements that bind an entity and run an update or delete built from createQuery.
 */
package persist;

import com.fongmi.android.tv.db.AppDatabase;

import dbstatement.SqlStatement;
import statement.QueryBase;
import sqlite.StatementHandle;

public abstract class EntityStatementAdapter extends QueryBase {
    public EntityStatementAdapter(AppDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    public abstract String createQuery();

    public String getSql() {
        return createQuery();
    }

    /**
     * Returns what executeUpdateDelete reports; the finally block releases the statement even when
     * binding or execution throws.
     */
    public int update(Object entity) {
        StatementHandle stmt = createStatement();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
