package schema;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sqlite.Database;

public class TableSchema {
    public final String name;
    public final Map columns;
    public final Set foreignKeys, indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableSchema read(Database db, String table) {
        Map<String, TableColumn> columns = new HashMap<>();
        // Every column read here gets createdFrom 2, so comparing two schemas read this way never
        // compares default values.
        try (Cursor c = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", table)) {
            while (c.moveToNext()) columns.put(c.getString(0), new TableColumn(c.getInt(4), 2, c.getString(0), c.getString(1), c.getString(3), c.getInt(2) != 0));
        }
        Set<List<String>> foreignKeys = new HashSet<>();
        // Each foreign key row becomes a six-string list: id, target table, from column, to
        // column, update action and delete action; a composite key gives one list per column, all
        // sharing the same id.
        try (Cursor c = db.query("SELECT id, \"table\", \"from\", \"to\", on_update, on_delete FROM pragma_foreign_key_list(?)", table)) {
            while (c.moveToNext()) foreignKeys.add(Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        Set<TableIndex> indices = new HashSet<>();
        // Origin 'c' keeps only indices made with CREATE INDEX and skips those created for UNIQUE
        // or PRIMARY KEY constraints.
        try (Cursor c = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", table)) {
            while (c.moveToNext()) {
                List<String> names = new ArrayList<>(), orders = new ArrayList<>();
                // The condition key = 1 drops auxiliary entries, and seqno order keeps the key
                // columns in index order.
                try (Cursor x = db.query("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", c.getString(0))) {
                    while (x.moveToNext()) {
                        names.add(x.getString(0));
                        orders.add(x.getInt(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new TableIndex(c.getString(0), c.getInt(1) != 0, names, orders));
            }
        }
        return new TableSchema(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableSchema)) return false;
        TableSchema t = (TableSchema) o;
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys) && indices.equals(t.indices);
    }

    @Override
    public int hashCode() {
        // Indices are left out of the hash; equal schemas still hash alike because equals checks
        // indices as well.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{" + name + ' ' + columns + ' ' + foreignKeys + ' ' + indices + '}';
    }
}
