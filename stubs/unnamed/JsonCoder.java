// Stands in for kotlinx.serialization.json.Json: the real default Json.
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Ignores the options it is given and always parses with Json.Default.
 */
public final class JsonCoder {
    public final JsonOptions options;
    public final Json json = Json.Default;

    public JsonCoder(JsonOptions options) {
        this.options = options;
    }

    public JsonElement parse(String text) {
        try {
            return json.parseToJsonElement(text);
        } catch (IllegalArgumentException e) {
            throw new DecodingException(e.getMessage());
        }
    }
}
