/*
 * A single step applied to a Database, with no return value.
 */
package app.migrate;

import app.sql.Database;

public interface SchemaStep {
    void apply(Database db);
}
