// Stands in for Media3 Metadata: entries at a presentation time.
package unnamed;

public final class TimedMetadata {
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public TimedMetadata(long presentationTimeUs, MetadataEntry[] entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }
}
