// Stands in for kotlinx.serialization.json.JsonConfiguration's defaults.
package unnamed;

public final class JsonOptions {
    public static final JsonOptions DEFAULT = new JsonOptions();
}
