/*
 * Downloads the station list over HTTP with the client from clientSource and turns the JSON into
 * MediaItem objects. fetchStations reports a failed status or an unparseable body as an
 * IOException, so callers need to catch only that. parse works on a string alone, without the
 * network, and accepts either a bare array or an object holding a "stations" array.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import ovh.karewan.radioplayer.RadioApp;

/** Fetches the station list: a JSON array of {id, name, description, stream, logo, color, tags} objects. */
public final class StationApi {
    public static final String STATIONS_URL = "https://cdn.example/radio_player/v2/stations.json";
    public RadioApp app;
    public ServiceFactory clientSource;

    public List<MediaItem> fetchStations() throws IOException {
        RequestBuilder builder = new RequestBuilder((byte) 6);
        builder.url(STATIONS_URL);
        // try-with-resources closes the response on every path, including the throws below.
        try (HttpResponse response = new HttpCall((NetClient) clientSource.invoke(), new HttpRequest(builder)).execute()) {
            // A non-success status aborts before the body is read; for example, a 404 gives "HTTP
            // 404 for the station list".
            if (!response.isSuccessful) throw new IOException("HTTP " + response.response.code() + " for the station list");
            try {
                return parse(response.response.body().string());
            } catch (RuntimeException e) {
                throw new IOException("Bad station list", e);
            }
        }
    }

    /** Entries without an id, name or stream are skipped; a bad colour is left out. */
    public static List<MediaItem> parse(String text) {
        JsonElement root = new JsonCoder(JsonOptions.DEFAULT).parse(text);
        // A wrapper object is replaced by its "stations" member; if that member is missing, the
        // loop below throws.
        if (root instanceof JsonObject) root = ((JsonObject) root).get("stations");
        List<MediaItem> stations = new ArrayList<>();
        for (JsonElement element : (JsonArray) root) {
            // Entries that are not objects are skipped silently.
            if (!(element instanceof JsonObject)) continue;
            JsonObject object = (JsonObject) element;
            MediaItem item = new MediaItem();
            item.id = string(object, "id");
            item.title = string(object, "name");
            item.subtitle = string(object, "description");
            item.streamUrl = string(object, "stream");
            item.logoUrl = string(object, "logo");
            String color = string(object, "color");
            if (color != null) {
                try {
                    // parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of colour names;
                    // anything else throws, and accentColor stays unset.
                    item.accentColor = Color.parseColor(color);
                } catch (IllegalArgumentException ignored) {
                }
            }
            List<String> tags = new ArrayList<>();
            // Non-string tags are dropped, and a missing tags member gives an empty list, never
            // null.
            if (object.get("tags") instanceof JsonArray) {
                for (JsonElement tag : (JsonArray) object.get("tags")) {
                    if (tag instanceof JsonPrimitive && ((JsonPrimitive) tag).isString()) tags.add(((JsonPrimitive) tag).getContent());
                }
            }
            item.tags = tags;
            // Entries lacking an id, name or stream are dropped after being read; subtitle and
            // logo may stay null.
            if (item.id != null && item.title != null && item.streamUrl != null) stations.add(item);
        }
        return stations;
    }

    /**
     * Only string primitives pass. A missing key, a JSON null, a number or a boolean all give
     * null, so "id": 5 counts as missing.
     */
    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isString() ? ((JsonPrimitive) value).getContent() : null;
    }
}
