/*
 * Value type for an index: its name, uniqueness flag, ordered column names and their ASC or DESC
 * orders; equals and hashCode cover all four, so column order matters.
 */
package schema;

import java.util.List;
import java.util.Objects;

public class TableIndex {
    public final String name;
    public final boolean unique;
    public final List columns, orders;

    /**
     * The lists are stored as given, so later changes to them also change equality and the hash.
     */
    public TableIndex(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableIndex)) return false;
        TableIndex i = (TableIndex) o;
        return unique == i.unique && name.equals(i.name) && columns.equals(i.columns) && orders.equals(i.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{" + name + " unique=" + unique + ' ' + columns + ' ' + orders + '}';
    }
}
