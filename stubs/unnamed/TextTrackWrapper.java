// Stands in for Media3 SubtitleTranscodingTrackOutput: a text track whose samples are parsed before the delegate gets them.
package unnamed;

public final class TextTrackWrapper implements TrackWriter {
    public TrackWriter delegate;
    public TextParserFactory parserFactory;
    public ScratchBuffer scratch;
    public int start;
    public int end;
    public byte[] data;
    public ParsableByteArray buffer;
    public boolean ended;
}
