/*
 * Single-method callback consulted per input format; its boxed result steers the output rate.
 */
package unnamed;

/** Picks the output rate for a format (a boxed int; 0 or less keeps the input rate), e.g. the device's native rate. */
public interface RateSelector {
    Object apply(Format format);
}
