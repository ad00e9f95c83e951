/*
 * Contract for binding statement parameters by index as null, string, long or double values.
 */
package dbstatement;

public interface SqlStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);
}
