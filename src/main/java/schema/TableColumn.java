/*
 * Describes one table column and defines equality over the name, the not-null flag, the primary
 * key position and the type affinity derived from the declared type; default values count only in
 * a narrow case.
 */
package schema;

import java.util.Locale;
import java.util.Objects;

public class TableColumn {
    public final int primaryKeyPosition, createdFrom;
    public final String name, type, defaultValue;
    public final boolean notNull;

    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
    }

    public String affinity() {
        // The rules apply in order, so "POINT" matches INT first and gives INTEGER; a null type
        // gives BLOB and an unmatched type gives NUMERIC.
        if (type == null) return "BLOB";
        String t = type.toUpperCase(Locale.US);
        if (t.contains("INT")) return "INTEGER";
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
        if (t.contains("BLOB")) return "BLOB";
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
        return "NUMERIC";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableColumn)) return false;
        TableColumn c = (TableColumn) o;
        if (!name.equals(c.name) || notNull != c.notNull || primaryKeyPosition != c.primaryKeyPosition) return false;
        // Defaults are compared only when createdFrom differs and both are non-null, so a null
        // default on either side never makes columns unequal.
        if (createdFrom != c.createdFrom && defaultValue != null && c.defaultValue != null && !defaultValue.equals(c.defaultValue)) return false;
        return affinity().equals(c.affinity());
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals always checks and leaves out defaults, so equal columns
        // always hash alike.
        return Objects.hash(name, notNull, primaryKeyPosition, affinity());
    }

    @Override
    public String toString() {
        return "Column{" + name + ' ' + type + " pk=" + primaryKeyPosition + " notNull=" + notNull + " default=" + defaultValue + '}';
    }
}
