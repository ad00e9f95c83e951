/*
 * Factory contract returning a DataSource from each createDataSource call.
 */
package datasource;

public interface DataSourceFactory {
    DataSource createDataSource();
}
