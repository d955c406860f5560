/*
 * Builds the main screen on each invocation: it reads the UI state and search text from
 * ScreenState and emits view nodes through a Composer in a fixed key order. invoke opens a
 * vertical column, then adds the title, the status card, the search field and the two lists. Each
 * helper wraps its views in begin/end groups so the composer can match nodes between passes.
 * Controls never change state themselves; they build SearchCommand objects or call ScreenState's
 * sinks. The card's ContentActions are created once and reused on later passes.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import ovh.karewan.radioplayer.R;
import ovh.karewan.radioplayer.ui.MainActivity;

/**
 * Kind 0, the main screen: title, the status card (what plays, play/stop, favourite, exit), the search field, the
 * favorites (each can move up one place) and the stations (filtered by the search).
 */
public final class ScreenContent implements CoroutineScopeFunction {
    public final byte kind;
    public MainActivity activity;
    public ScreenState state;
    /**
     * Created by the first statusCard call and kept, so the card receives the same callbacks
     * object on every pass.
     */
    private ContentActions actions;

    public ScreenContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        PlayerUiState ui = (PlayerUiState) state.state.getValue();
        String query = (String) state.searchState.getValue();
        Resources res = activity.getResources();
        begin(c, 1, LinearLayout.VERTICAL);
        text(c, 2, res.getString(R.string.app_name));
        // The card gets its own group with key 3, apart from the keys around it.
        c.startGroup(3);
        statusCard(ui).invoke(c, 0);
        c.endGroup(false);
        searchField(c, 7, query);
        // The heading is skipped when there are no favorites; rows is still called and then emits
        // nothing.
        if (!ui.favorites.isEmpty()) text(c, 8, "Favorites");
        rows(c, 9, ui.favorites, true);
        text(c, 10, "Stations");
        rows(c, 11, ui.stations, false);
        // Closes the column opened by begin; end closes two groups, so each begin needs exactly
        // one end.
        end(c);
        return Unit.INSTANCE;
    }

    /** The status card: play/stop (Store kind 6), favourite of the shown station, exit (Store kind 5). */
    StationStatusContent statusCard(PlayerUiState ui) {
        if (actions == null) {
            actions = new ContentActions();
            actions.togglePlay = state.playlistSource;
            // Reads the state at click time, not the ui captured when the actions were built,
            // because the actions outlive a single pass. With no station shown, the click does
            // nothing.
            actions.toggleFavourite = () -> {
                PlayerUiState now = (PlayerUiState) state.state.getValue();
                if (now.station != null) command(28, now.station);
                return Unit.INSTANCE;
            };
            actions.exitAction = state.exitAction;
        }
        StationStatusContent card = new StationStatusContent();
        card.station = ui.station;
        card.actions = actions;
        Integer accent = ui.station != null ? ui.station.accentColor : null;
        // The packed colour is split into its red, green and blue bytes; for example, 0x336699
        // gives 0x33, 0x66 and 0x99. With no station or no colour, the fixed rgb triple is used.
        card.accentColor = accent != null ? Colors.rgb(accent >> 16 & 255, accent >> 8 & 255, accent & 255) : Colors.rgb(103, 80, 164);
        card.palette = new StatusPalette();
        card.logoPalette = ui.palette;
        // What the player reports, with the shown station as the loaded item.
        StatusState status = new StatusState();
        status.item = ui.station;
        // Only BUFFERING sets the flag; the phase itself comes from the player status.
        status.buffering = ui.playback == PlayerUiState.Playback.BUFFERING;
        status.state = ui.status.state;
        status.errorMessage = ui.status.errorMessage;
        status.format = ui.status.format;
        card.state = status;
        return card;
    }

    void rows(Composer c, int key, List<StationItem> items, boolean favorites) {
        // Each row is tagged with its content type: "favorite" or "station".
        LabelMapper labels = new LabelMapper(favorites ? (byte) 0 : (byte) 1);
        labels.items = items;
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = items.get(i).mediaItem;
            // Every row of one list is opened with the same key.
            begin(c, key, LinearLayout.HORIZONTAL);
            // The tag is set on every pass from the row index, not only when the row is created.
            c.currentNode().setTag(labels.mapLabel(i));
            // item is captured per iteration, so each click sends its own row's station.
            button(c, 1, item.title, () -> command(27, item));
            button(c, 2, items.get(i).favorite ? "\u2605" : "\u2606", () -> command(28, item));
            // The first favorite has no place above it, so only later favorites get the move-up
            // button.
            if (favorites && i > 0) {
                // The id is read during this pass. With favorites A, B, C, the button on C passes
                // (C, B) to the dispatcher.
                String above = items.get(i - 1).mediaItem.id;
                button(c, 3, "\u2191", () -> state.dialogs.invoke(item.id, above));
            }
            end(c);
        }
    }

    /**
     * kind is one of SearchCommand's kinds; the screen's action source does the work.
     */
    void command(int kind, MediaItem item) {
        SearchCommand command = new SearchCommand((byte) kind);
        command.item = item;
        state.actions.invoke(command);
    }

    void searchField(Composer c, int key, String query) {
        // The tag marks a field that is already set up, so the hint, the single-line mode and the
        // watcher are added only once and watchers do not stack up across passes.
        EditText field = c.leaf(key, EditText::new, null);
        if (field.getTag() == null) {
            field.setTag(this);
            field.setHint("Search");
            field.setSingleLine(true);
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit sends the whole text, not just the change.
                    state.searchActions.invoke(s.toString());
                }
            });
        }
        // Writes only when the text differs, because setText fires the watcher (sending the query
        // back) and resets the cursor.
        if (!field.getText().toString().equals(query)) field.setText(query);
    }

    /**
     * Opens a keyed group and a node group. The LinearLayout is created only while the composer is
     * inserting, so orientation is applied just at creation.
     */
    static void begin(Composer c, int key, int orientation) {
        c.startGroup(key);
        c.startNode();
        if (c.inserting) {
            c.createNode(context -> {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(orientation);
                return layout;
            });
        }
    }

    /**
     * Closes the node group first and then the keyed group, the reverse of begin.
     */
    static void end(Composer c) {
        c.endGroup(true);
        c.endGroup(false);
    }

    static void text(Composer c, int key, String text) {
        // The text is set on every pass, so a changed string is shown.
        TextView view = c.leaf(key, TextView::new, null);
        view.setText(text);
    }

    static void button(Composer c, int key, String label, Runnable onClick) {
        Button view = c.leaf(key, Button::new, null);
        view.setText(label);
        // Each pass replaces the previous listener, so a click runs the latest lambda.
        view.setOnClickListener((View v) -> onClick.run());
    }
}
