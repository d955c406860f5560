// Stands in for compose-runtime InvalidationResult.
package unnamed;

public enum InvalidationResult {
    IGNORED, SCHEDULED, DEFERRED, IMMINENT
}
