/*
 * Mutable value object describing one processing setup. equals and hashCode cover all five fields,
 * so two configs with the same input format and flags compare equal and can key a hash map.
 */
package unnamed;

import java.util.Objects;

/** How one input format is processed: resampled to sampleRate, and/or converted to 16-bit. Compared by value. */
public final class ResampleConfig {
    public PcmFormat inputFormat;
    public int sampleRate;
    public boolean resample;
    public boolean to16Bit;
    public boolean hasDelayOrPadding;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResampleConfig)) return false;
        ResampleConfig c = (ResampleConfig) o;
        // inputFormat may be null on both sides, since Objects.equals treats two nulls as equal.
        return Objects.equals(inputFormat, c.inputFormat) && sampleRate == c.sampleRate && resample == c.resample
                && to16Bit == c.to16Bit && hasDelayOrPadding == c.hasDelayOrPadding;
    }

    @Override
    public int hashCode() {
        return Objects.hash(inputFormat, sampleRate, resample, to16Bit, hasDelayOrPadding);
    }
}
