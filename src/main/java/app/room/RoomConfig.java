/*
 * Decides whether moving a database from one schema version to another needs a migration, using a
 * required flag, a destructive-downgrade flag and a set of exempt start versions.
 */
package app.room;

import java.util.Set;

import app.data.DatabaseDelegate;

public final class RoomConfig {
    public final DatabaseDelegate migrations;
    public final boolean requireMigration;
    public final boolean allowDestructiveDowngrade;
    public final Set<Integer> exemptFrom;

    public RoomConfig(DatabaseDelegate migrations, boolean requireMigration, boolean allowDestructiveDowngrade, Set<Integer> exemptFrom) {
        this.migrations = migrations;
        this.requireMigration = requireMigration;
        this.allowDestructiveDowngrade = allowDestructiveDowngrade;
        this.exemptFrom = exemptFrom;
    }

    public boolean requiresMigration(int from, int to) {
        // A downgrade never needs a migration when destructive downgrade is allowed; every other
        // case falls through.
        if (from > to && allowDestructiveDowngrade) return false;
        // With requireMigration true and exemptFrom {3}, moving from 3 to 4 gives false and 2 to 4
        // gives true; a null set exempts nothing.
        return requireMigration && (exemptFrom == null || !exemptFrom.contains(from));
    }
}
