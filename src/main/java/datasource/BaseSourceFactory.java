/*
 * Abstract DataSourceFactory that leaves createDataSource to subclasses.
 */
package datasource;

public abstract class BaseSourceFactory implements DataSourceFactory {
}
