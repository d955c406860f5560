// Stands in for Media3 SampleStream; results: -3 nothing read, -4 buffer read, -5 format read.
package unnamed;

public interface SampleStream {
    void maybeThrowError();

    int skipData(long positionUs);

    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int getFlags();
}
