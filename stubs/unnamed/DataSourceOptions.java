// Stands in for the data source's configuration holder; IcyDataSource keeps it but reads nothing from it.
package unnamed;

public final class DataSourceOptions {
}
