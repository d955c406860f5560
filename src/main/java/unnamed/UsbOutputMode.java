/*
 * Three-way choice carried by UsbOutputState, declared in the order NONE, NATIVE, BIT_PERFECT.
 */
package unnamed;

/** How audio reaches a USB DAC: not set, through the mixer at the stream's rate, or bit-perfect. */
public enum UsbOutputMode {
    NONE,
    NATIVE,
    BIT_PERFECT
}
