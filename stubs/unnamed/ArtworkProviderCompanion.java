// Stands in for ArtworkProvider's Kotlin companion object.
package unnamed;

public final class ArtworkProviderCompanion {
}
