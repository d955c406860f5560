// Stands in for Media3 Metadata.Entry.
package unnamed;

public interface MetadataEntry {
}
