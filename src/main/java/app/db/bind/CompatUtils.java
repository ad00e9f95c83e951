/*
 * Binds one Config to a prepared insert and runs it, releasing the statement afterwards.
 */
package app.db.bind;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.db.AppDatabase;

import dbstatement.SqlStatement;
import obfuse.NPStringFog;
import persist.EntityStatementAdapter;
import sqlite.StatementHandle;

public final class CompatUtils extends EntityStatementAdapter {
    public CompatUtils(AppDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return NPStringFog.decode("");
    }

    @Override
    public void bind(SqlStatement statement, Object o) {
        Config config = (Config) o;
        // Binding positions are 1-based, so id, type and time fill positions 1 to 3.
        statement.bindLong(1, config.getId());
        statement.bindLong(2, config.getType());
        statement.bindLong(3, config.getTime());
        // The text columns fill positions 4 to 9 in this order. A null from getName, third in the
        // array, binds null at position 6.
        String[] values = {config.getUrl(), config.getJson(), config.getName(), config.getLogo(), config.getHome(), config.getParse()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) statement.bindNull(4 + i);
            else statement.bindString(4 + i, values[i]);
        }
    }

    public Long insert(Object entity) {
        StatementHandle stmt = createStatement();
        try {
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            // release runs in finally, so the statement is handed back even when binding or
            // executing throws.
            release(stmt);
        }
    }
}
