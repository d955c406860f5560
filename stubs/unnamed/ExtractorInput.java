// Stands in for Media3 androidx.media3.extractor.ExtractorInput.
package unnamed;

public interface ExtractorInput {
    /**
     * Media3 declares IOException here, but this stub declares none.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
