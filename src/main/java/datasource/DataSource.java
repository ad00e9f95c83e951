/*
 * Marker interface with no methods; DataSourceFactory produces instances of it.
 */
package datasource;

public interface DataSource {
}
