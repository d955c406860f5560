/*
 * Two composable helpers that emit Android views through the Composer in keyed groups. show builds
 * a row node, sets its measure policy and modifier through updaters, then adds one TextView per
 * tag, coloured from the current theme. render emits an optional divider, then an ImageView whose
 * icon, description and alpha follow the phase. Each helper opens and closes its own groups, so
 * callers only wrap them in theirs.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** The status card's small composables: the station's tag chips and the playback indicator. */
public final class SessionController {
    /** One chip per tag, in a row after the title. */
    public static void show(List tags, Composer composer, int changed) {
        composer.startGroup(1101);
        composer.startNode();
        // The row node is created only on the first pass; later passes update it through the
        // updaters below.
        if (composer.inserting) composer.createNode();
        UpdaterOps.set(Updaters.setMeasurePolicy, composer, Layout.policy(Arrangements.start, Updaters.centerVertically, composer, 0));
        UpdaterOps.set(Updaters.setModifier, composer, Tags.withTag(ModifierCompanion.INSTANCE, "tags"));
        // The chip colour comes from the theme supplied through ColorSchemeLocal and is read on
        // every pass.
        long chipColor = ((ThemeHolder) composer.consume(ColorSchemeLocal.LOCAL)).colorScheme.f;
        for (Object tag : tags) {
            // All chips share key 1102; String.valueOf turns a null tag into the text "null".
            TextView chip = composer.leaf(1102, TextView::new, Paddings.of(ModifierCompanion.INSTANCE, 6f, 0f, 0f, 0f));
            chip.setText(String.valueOf(tag));
            chip.setTextSize(11f);
            chip.setTextColor(Colors.toArgb(chipColor));
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /** A dot for the phase: green playing, orange buffering, red error, grey idle; faded when nothing is loaded. */
    public static void render(PlayerUiState.Playback status, boolean enabled, boolean showDivider, Composer composer, int changed) {
        composer.startGroup(1103);
        // Both branches open a group, with different keys, so the indicator always follows exactly
        // one group.
        if (showDivider) {
            composer.startGroup(1104);
            Spacers.spacer(composer, Dimens.withHeight(Dimens.width(1f), 32f));
            composer.endGroup(false);
        } else {
            composer.startGroup(1105);
            composer.endGroup(false);
        }
        int icon;
        switch (status) {
            case PLAYING: icon = android.R.drawable.presence_online; break;
            case BUFFERING: icon = android.R.drawable.presence_away; break;
            case ERROR: icon = android.R.drawable.presence_busy; break;
            // Any other phase, including idle, gets the invisible-presence icon.
            default: icon = android.R.drawable.presence_invisible; break;
        }
        ImageView view = composer.leaf(1106, ImageView::new, Tags.withTag(Paddings.of(ModifierCompanion.INSTANCE, 12f, 0f, 12f, 0f), "playback"));
        view.setImageResource(icon);
        // The enum name, such as PLAYING, serves as the accessibility text.
        view.setContentDescription(status.name());
        // An alpha of 0.38 gives the faded look when nothing is loaded.
        view.setAlpha(enabled ? 1f : 0.38f);
        composer.endGroup(false);
    }
}
