// Stands in for Media3 PsExtractor.PesReader's state; PsExtractor parses the PES header itself.
package unnamed;

public final class PesTrack {
    public ElementaryStreamReader reader;
    public TimestampAdjuster timestampAdjuster;
    public ParsableBitArray headerBits;
    public boolean hasPts, hasDts, dtsAdjusted;
}
