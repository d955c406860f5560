// Stands in for Media3 AudioSink.ConfigurationException.
package unnamed;

/**
 * Media3's version also takes and keeps the Format being configured; this stub carries only a
 * message or a cause.
 */
public final class ConfigureException extends Exception {
    public ConfigureException(String message) {
        super(message);
    }

    public ConfigureException(Throwable cause) {
        super(cause);
    }
}
