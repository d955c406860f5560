/*
 * BaseRecord subtype that adds an expiry time in expiresAt.
 */
package unnamed;

public final class TimedEntry extends BaseRecord {
    public long expiresAt;
}
