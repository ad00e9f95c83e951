/*
 * Records a schema migration from one version to another.
 */
package migration;

public class SchemaMigration {
    public final int fromVersion;
    public final int toVersion;

    public SchemaMigration(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    @Override
    public String toString() {
        // A migration from 3 to 4 prints as 3->4.
        return fromVersion + "->" + toVersion;
    }
}
