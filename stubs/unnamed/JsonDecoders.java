// Stands in for a serializer (here ListSerializer(String.serializer())) and Json.decodeFromString/encodeToString with it.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class JsonDecoders {
    public static final JsonDecoders STRING_LIST =
            new JsonDecoders(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)));

    public final KSerializer serializer;

    public JsonDecoders(KSerializer serializer) {
        this.serializer = serializer;
    }

    public Object decode(JsonCoder coder, String text) {
        try {
            return coder.json.decodeFromString(serializer, text);
        } catch (IllegalArgumentException e) {
            throw new DecodingException(e.getMessage());
        }
    }

    public String encode(JsonCoder coder, Object value) {
        return coder.json.encodeToString(serializer, value);
    }
}
