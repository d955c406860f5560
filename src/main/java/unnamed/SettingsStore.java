/*
 * Writes two preference keys: the favorites, encoded by the JSON coder as a string list, and the
 * last station id as a plain string. Both use apply, so each write is queued asynchronously and
 * failures are not reported back.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/** The app's settings file ("settings"): favorites as a JSON list of ids, and the last station id. */
public final class SettingsStore {
    /**
     * Both fields must be set before either put method is called.
     */
    public SharedPreferences prefs;
    public JsonCoder json;

    public void putFavorites(List<String> ids) {
        prefs.edit().putString("favorites", JsonDecoders.STRING_LIST.encode(json, ids)).apply();
    }

    public void putLastStationId(String id) {
        prefs.edit().putString("lastStationId", id).apply();
    }
}
