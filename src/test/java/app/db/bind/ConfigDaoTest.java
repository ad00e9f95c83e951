/*
 * Drives ConfigDao against an in-memory SQLite database, wrapped in a Connection and set on an
 * AppDatabase_Impl. Each insert, update, find and delete call is expected to fail with
 * IllegalArgumentException while binding its first argument. No such failure may leave a
 * transaction open. Opening the app database through AppDatabase.get fails with SQLiteException
 * during column setup.
 */
package app.db.bind;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.db.AppDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sql.Connection;

@RunWith(RobolectricTestRunner.class)
public class ConfigDaoTest {
    private final AppDatabase_Impl db = new AppDatabase_Impl();

    /**
     * Each call replaces the connection with a fresh in-memory database, so a test never sees
     * tables or rows from another.
     */
    private ConfigDao dao() {
        db.database = new Connection(SQLiteDatabase.create(null));
        return new ConfigDao(db);
    }

    private void refused(Runnable job) {
        // the SQL is blank, so SQLite compiles a statement with no parameters and refuses the first bind
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, job::run);
        // The message shows that the statement compiled with no parameters at all.
        assertTrue(e.getMessage().contains("0 parameters"));
        // A refused write must not leave its transaction open, or later statements on this
        // connection would run inside it.
        assertFalse(db.database.db.inTransaction());
    }

    @Test
    public void insertAndUpdateRunInATransactionUntilTheBlankSqlIsRefused() {
        ConfigDao dao = dao();
        Config config = new Config();
        config.setUrl("http://h/api.json");
        config.setName("Home");
        refused(() -> dao.insert(config));
        config.setId(1);
        // Update reaches the same bind failure once the config has an id.
        refused(() -> dao.update(config));
    }

    @Test
    public void findsAndDeletesStopAtTheBlankSql() {
        ConfigDao dao = dao();
        refused(() -> dao.findByNameAndType("http://h/api.json", 0));
        // A null name fails at the same point as a real one.
        refused(() -> dao.findByNameAndType(null, 0));
        refused(() -> dao.findById(1));
        refused(() -> dao.deleteByNameAndType(null, 0));
    }

    @Test
    public void appDatabaseOpenStopsInOnCreateAtTheBlankSql() {
        SQLiteException e = assertThrows(SQLiteException.class, AppDatabase::get);
        // The stack trace shows the failure happens while the database sets up its columns.
        assertTrue(java.util.Arrays.toString(e.getStackTrace()).contains("ResourceHolder.ensureColumnAbsent"));
    }
}
