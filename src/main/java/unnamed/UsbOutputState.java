/*
 * Immutable value that carries the mode, rate and encoding together. It has no equals override, so
 * two instances compare by identity. toString lists all three fields, for example
 * UsbOutputState(mode=NONE, sampleRate=0, encoding=0).
 */
package unnamed;

/** The USB output in effect: its mode, sample rate and PCM encoding (0 when none). */
public final class UsbOutputState {
    public final UsbOutputMode mode;
    public final int sampleRate;
    public final int encoding;

    public UsbOutputState(UsbOutputMode mode, int sampleRate, int encoding) {
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return "UsbOutputState(mode=" + mode + ", sampleRate=" + sampleRate + ", encoding=" + encoding + ")";
    }
}
