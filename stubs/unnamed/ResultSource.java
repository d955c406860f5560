// Stands in for the source type of ResultMapper (unknown; no members are called)
package unnamed;

public interface ResultSource {
}
