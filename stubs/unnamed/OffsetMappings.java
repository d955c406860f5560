// Stands in for compose-ui OffsetMapping.Identity.
package unnamed;

public final class OffsetMappings {
    public static final Object IDENTITY = new Object();
}
