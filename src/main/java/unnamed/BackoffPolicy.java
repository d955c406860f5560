/*
 * Holds only the delay table in milliseconds, one array per instance.
 */
package unnamed;

/** Waits between reconnect attempts of a dropped stream; past the table's end the last delay repeats. */
public final class BackoffPolicy {
    public long[] retryDelaysMs = {500L, 1000L, 2000L, 4000L, 8000L};
}
