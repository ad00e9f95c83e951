/*
 * Holds a lock object, an initialized flag, a cleanup Statement and a trigger sync method that
 * takes a Connection.
 */
package app.room;

import app.sql.Connection;
import app.sql.Statement;

public final class ChangeTracker {
    public final Object lock = new Object();
    public boolean initialized;
    public Statement cleanupStatement;

    public void syncTriggers(Connection db) {
    }
}
