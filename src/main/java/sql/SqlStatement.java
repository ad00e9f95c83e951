/*
 * Pooled holder of SQL text and positional arguments that are bound onto an SQLiteProgram. acquire
 * reuses a released instance whose array is large enough, or else allocates one, and callers then
 * bind values with 1-based indexes. bindTo copies only the first count values, and release puts
 * the instance back into a shared pool capped at 15.
 */
package sql;

import android.database.sqlite.SQLiteProgram;

import java.util.ArrayList;

public final class SqlStatement {
    static final ArrayList<SqlStatement> POOL = new ArrayList<>();
    public String sql;
    public Object[] args;
    public int count;

    public static SqlStatement acquire(int count, String sql) {
        synchronized (POOL) {
            for (int i = 0; i < POOL.size(); i++) {
                SqlStatement s = POOL.get(i);
                // First fit: a pooled array of length 5 serves a request for 3, and init clears
                // all five slots, so the unused ones stay null and unbound.
                if (s.args.length >= count) {
                    POOL.remove(i);
                    s.init(count, sql);
                    return s;
                }
            }
        }
        SqlStatement s = new SqlStatement();
        s.args = new Object[count];
        s.init(count, sql);
        return s;
    }

    void init(int count, String sql) {
        this.count = count;
        this.sql = sql;
        java.util.Arrays.fill(args, null);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /**
     * Long values bind as integers and null as NULL; anything else is cast to String, so other
     * types throw ClassCastException.
     */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < count; i++) {
            Object v = args[i];
            if (v == null) program.bindNull(i + 1);
            else if (v instanceof Long) program.bindLong(i + 1, (Long) v);
            else program.bindString(i + 1, (String) v);
        }
    }

    /**
     * An instance already in the pool is not added twice, and once the pool holds 15 a released
     * instance is dropped.
     */
    public void release() {
        synchronized (POOL) {
            if (POOL.size() < 15 && !POOL.contains(this)) POOL.add(this);
        }
    }
}
