/*
 * Compiled statement that adds update/delete and insert execution with their results.
 */
package sqlite;

public interface StatementHandle extends dbstatement.SqlStatement {
    int executeUpdateDelete();

    long executeInsert();
}
