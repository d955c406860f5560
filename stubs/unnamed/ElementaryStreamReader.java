// Stands in for Media3 ElementaryStreamReader: here each PES payload goes out whole as one sample of the track.
package unnamed;

public class ElementaryStreamReader {
    public final String containerMime;
    public final String sampleMime;
    public final int trackType;
    public TrackWriter output;
    public Format format;
    public long timeUs;
    public int size;

    public ElementaryStreamReader(String containerMime, String sampleMime, int trackType) {
        this.containerMime = containerMime;
        this.sampleMime = sampleMime;
        this.trackType = trackType;
    }

    public void init(TrackSink extractorOutput, TrackIdGenerator idGenerator) {
        output = extractorOutput.track(idGenerator.nextId(), trackType);
    }

    public void packetStarted(int flags, long timeUs) {
        this.timeUs = timeUs;
        size = 0;
    }

    public void consume(ParsableByteArray data) {
        if (format == null) {
            FormatBuilder builder = new FormatBuilder();
            builder.o = sampleMime;
            sendFormat(builder.build());
        }
        int length = data.bytesLeft();
        output.sampleData(data, length);
        size += length;
    }

    public void sendFormat(Format newFormat) {
        format = newFormat;
        output.format(newFormat);
    }

    public void packetFinished() {
        // Flag 1 marks a key frame: every sample here can start playback.
        if (size > 0) output.sampleMetadata(timeUs, 1, size, 0);
    }

    public void seek() {
        size = 0;
    }

    public void release() {
    }
}
