/*
 * Renders a station status card as composable content. invoke reads the captured station, state,
 * palette and actions, then emits an outer column holding a row with the logo, title with tags, a
 * status line and an optional audio format line, followed by a row of three icon buttons. Each
 * layout node is opened with startNode, created or reused depending on whether the composer is
 * inserting, given its measure policy, locals, key hash and modifier, and later closed with
 * endGroup(true). Conditional branches open groups with distinct keys so the composer can tell
 * which branch ran.
 */
package unnamed;

import android.content.res.Resources;

import java.lang.invoke.VarHandle;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import ovh.karewan.radioplayer.R;

public final class StationStatusContent implements CoroutineScopeFunction {
    /**
     * All six fields are captured inputs and must be set before invoke; station may be null, but
     * state, palette and actions are dereferenced without checks.
     */
    public MediaItem station;
    public ContentActions actions;
    public long accentColor;
    public StatusPalette palette;
    public StatusState state;
    public LogoPalette logoPalette;

    public StationStatusContent() {
    }

    @Override
    public final Object invoke(Object prop0, Object prop1) {
        StatusPalette palette = this.palette;
        MediaItem mediaItem = this.station;
        LogoPalette logoPalette = this.logoPalette;
        StatusState status = this.state;
        long accentColor = this.accentColor;
        ContentActions actions = this.actions;
        Composer composer = (Composer) prop0;
        int changed = ((Integer) prop1).intValue();
        // shouldExecute receives the low bit of changed and whether its two low bits differ from
        // 2; when it says no, the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier modifier = Dimens.base;
            // The outer column starts from Dimens.base and is padded by 20, 16, 20 and 12.
            Modifier modifier2 = Paddings.of(Layouts.asSpacing(modifier), 20f, 16f, 20f, 12f);
            ColumnPolicy columnPolicy = Layouts.columnPolicy(composer);
            // Each node records the composer's current compound key hash, narrowed to an int.
            int cRef = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocals();
            Modifier combined = Cards.resolve(composer, modifier2);
            NodeFactory.instance.getClass();
            // This start, create-or-use and set sequence repeats for every node below, always
            // setting measure policy, locals, key hash, side effect and modifier in the same
            // order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Updaters.setMeasurePolicy;
            UpdaterOps.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = Updaters.setLocalMap;
            UpdaterOps.set(setLocalMap, composer, localMap);
            Integer keyHash = cRef;
            NodeSetter setKeyHash = Updaters.setKeyHash;
            UpdaterOps.set(setKeyHash, composer, keyHash);
            UpdaterOps.sideEffect(composer);
            NodeSetter setModifier = Updaters.setModifier;
            UpdaterOps.set(setModifier, composer, combined);

            AlignmentValue centerVertically = Updaters.centerVertically;
            ByteKind start = Arrangements.start;
            // A row with start arrangement and vertical centering holds the logo and the text
            // column.
            RowPolicy rowPolicy = Layout.policy(start, centerVertically, composer, 48);
            int cRef2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentCompositionLocals();
            ModifierCompanion modifier4 = ModifierCompanion.INSTANCE;
            Modifier combined2 = Cards.resolve(composer, modifier4);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            UpdaterOps.set(setMeasurePolicy, composer, rowPolicy);
            UpdaterOps.set(setLocalMap, composer, localMap2);
            UpdaterOps.set(setKeyHash, composer, cRef2);
            UpdaterOps.sideEffect(composer);
            UpdaterOps.set(setModifier, composer, combined2);

            // A null station passes a null logo URL and a null icon to StationLogo.
            String cover = mediaItem != null ? mediaItem.logoUrl : null;
            Integer logoRes = mediaItem != null ? mediaItem.iconRes : null;
            StationLogo.show(cover, logoRes, 56f, 46f, 16f, logoPalette, null, composer, 28032);
            // A gap 14 wide separates the logo from the text column.
            Spacers.spacer(composer, Dimens.width(14f));

            Modifier modifier3 = Gap.defaultGap();
            ColumnPolicy columnPolicy2 = Layouts.columnPolicy(composer);
            int cRef3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentCompositionLocals();
            Modifier combined3 = Cards.resolve(composer, modifier3);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            UpdaterOps.set(setMeasurePolicy, composer, columnPolicy2);
            UpdaterOps.set(setLocalMap, composer, localMap3);
            UpdaterOps.set(setKeyHash, composer, cRef3);
            UpdaterOps.sideEffect(composer);
            UpdaterOps.set(setModifier, composer, combined3);

            RowPolicy rowPolicy2 = Layout.policy(start, centerVertically, composer, 48);
            int cRef4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap4 = composer.currentCompositionLocals();
            Modifier combined4 = Cards.resolve(composer, modifier4);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            UpdaterOps.set(setMeasurePolicy, composer, rowPolicy2);
            UpdaterOps.set(setLocalMap, composer, localMap4);
            UpdaterOps.set(setKeyHash, composer, cRef4);
            UpdaterOps.sideEffect(composer);
            UpdaterOps.set(setModifier, composer, combined4);

            String playerTitle;
            // A missing station or title falls back to the app_name string; the two branches open
            // differently keyed groups that are closed together below.
            if (mediaItem == null || (playerTitle = mediaItem.title) == null) {
                composer.startGroup(2142181880);
                playerTitle = Strings.get(R.string.app_name, composer);
            } else composer.startGroup(2142181353);

            composer.endGroup(false);
            LazyStore themeLocal = ColorSchemeLocal.LOCAL;
            TextStyle style = ((ThemeHolder) composer.consume(themeLocal)).typography.titleStyle;
            FloatFlagState params = new FloatFlagState();
            params.scale = 1f;
            params.enabled = false;
            VarHandle.storeStoreFence();
            Texts.show(playerTitle, params, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110588);
            List tags = mediaItem != null ? mediaItem.tags : null;
            // A null tag list is replaced by EmptyLists.EMPTY.
            SessionController.show(tags == null ? EmptyLists.EMPTY : tags, composer, 0);
            // Closes the title row.
            composer.endGroup(true);

            // The status row has a fixed height of 22.
            Modifier size = Dimens.withHeight(modifier4, 22f);
            RowPolicy rowPolicy3 = Layout.policy(start, centerVertically, composer, 48);
            int cRef8 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap8 = composer.currentCompositionLocals();
            Modifier combined8 = Cards.resolve(composer, size);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            UpdaterOps.set(setMeasurePolicy, composer, rowPolicy3);
            UpdaterOps.set(setLocalMap, composer, localMap8);
            UpdaterOps.set(setKeyHash, composer, cRef8);
            UpdaterOps.sideEffect(composer);
            UpdaterOps.set(setModifier, composer, combined8);

            // The playback state, the buffering flag and the loaded item drive the icon, the label
            // and the button enablement below.
            PlaybackState stateType = status.state;
            boolean buffering = status.buffering;
            MediaItem loadedItem = status.item;

            Integer iconReference;
            // Ordinal 3 gets the wifi-off icon and ordinal 6 the warning icon; every other ordinal
            // gets none.
            switch (stateType.ordinal()) {
                case 3:
                    iconReference = R.drawable.ic_wifi_off;
                    break;
                case 6:
                    iconReference = R.drawable.ic_warning;
                    break;
                default:
                    iconReference = null;
                    break;
            }

            // Connecting and Buffering show Indicators.show at size 22 instead of any icon;
            // otherwise the icon, if there is one, is drawn at 16 in the accent color, followed by
            // a gap 6 wide.
            if (stateType != PlaybackState.Connecting && stateType != PlaybackState.Buffering) {
                if (iconReference != null) {
                    composer.startGroup(-505898944);
                    Icons.icon(Images.painterResource(iconReference, composer), null, Dimens.sizeOf(modifier4, 16f), accentColor, composer, 440, 0);
                    Spacers.spacer(composer, Dimens.width(6f));
                    composer.endGroup(false);
                } else {
                    // An empty group keeps the group structure the same whether or not an icon is
                    // drawn.
                    composer.startGroup(-505743262);
                    composer.endGroup(false);
                }
            } else {
                composer.startGroup(-506015225);
                Indicators.show(Dimens.sizeOf(modifier4, 22f), 0L, null, composer, 6);
                Spacers.spacer(composer, Dimens.width(6f));
                composer.endGroup(false);
            }

            String label;
            // Ordinals 0 to 6 map to stopped (or choose_station when no item is loaded),
            // connecting, buffering, reconnecting, live, interrupted and the failure text.
            switch (stateType.ordinal()) {
                case 0:
                    composer.startGroup(195168328);
                    int stateStringRes = R.string.stopped;
                    if (loadedItem == null) stateStringRes = R.string.choose_station;
                    label = Strings.get(stateStringRes, composer);
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startGroup(195153651);
                    label = Strings.get(R.string.connecting, composer);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startGroup(195155698);
                    label = Strings.get(R.string.buffering, composer);
                    composer.endGroup(false);
                    break;
                case 3:
                    composer.startGroup(195157813);
                    label = Strings.get(R.string.reconnecting, composer);
                    composer.endGroup(false);
                    break;
                case 4:
                    composer.startGroup(195159853);
                    label = Strings.get(R.string.live, composer);
                    composer.endGroup(false);
                    break;
                case 5:
                    composer.startGroup(195161780);
                    label = Strings.get(R.string.interrupted, composer);
                    composer.endGroup(false);
                    break;
                case 6:
                    composer.startGroup(1755111808);
                    // A non-null error message is formatted into playback_failed_with through the
                    // Resources local; a null one falls back to playback_failed.
                    String errorMessage = status.errorMessage;
                    if (errorMessage == null) {
                        composer.startGroup(1755122936);
                        label = null;
                    } else {
                        composer.startGroup(1755122937);
                        label = ((Resources) composer.consume(AndroidLocals.resources)).getString(R.string.playback_failed_with, new Object[]{errorMessage});
                    }
                    composer.endGroup(false);
                    if (label == null) {
                        composer.startGroup(195166136);
                        label = Strings.get(R.string.playback_failed, composer);
                    } else {
                        composer.startGroup(195163842);
                    }

                    composer.endGroup(false);
                    // Closes the outer failure group opened at the start of this case.
                    composer.endGroup(false);
                    break;
                default:
                    composer.startGroup(195152613);
                    composer.endGroup(false);

                    // Any other ordinal calls Lists.unreachable and emits nothing further.
                    Lists.unreachable();
                    return null;
            }

            TextStyle style2 = ((ThemeHolder) composer.consume(themeLocal)).typography.statusStyle;
            // The label is drawn in the accent color, tagged status, using the typography's status
            // style.
            Texts.show(label, Tags.withTag(modifier4, "status"), accentColor, 0L, 0L, null, 0L, 2, false, 2, 0, style2, composer, 48, 24960, 110584);

            // Closes the status row.
            composer.endGroup(true);

            AudioFormat audioFormat = status.format;
            // The format line appears only when a format exists, joining the codec, bitrate and
            // sample rate with middle dots.
            if (audioFormat != null) {
                composer.startGroup(-1839422322);
                Locale locale = Locale.getDefault();
                locale.getClass();
                int sampleRate = audioFormat.sampleRate;
                ArrayList parts = Cards.listOf(new String[]{audioFormat.codec});

                int bitrate = audioFormat.bitrate;

                // Bitrate uses integer division, so 127999 shows as 127 kbit/s, prefixed with ≈
                // when the value is approximate.
                if (bitrate > 0) {
                    String str = audioFormat.approximate ? "≈ " : "";
                    parts.add(str + (bitrate / 1000) + " kbit/s");
                }
                // Sample rate shows at most one decimal with the default locale's symbols: 44100
                // gives 44.1 kHz, 48000 gives 48 kHz, and a locale with a comma separator shows
                // 44,1.
                if (sampleRate > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(locale));
                    parts.add(decimalFormat.format(sampleRate / 1000.0) + " kHz");
                }

                String format = Joiner.join(parts, " · ", null, null, null, 62);

                TextStyle style3 = ((ThemeHolder) composer.consume(themeLocal)).typography.detailStyle;
                // Drawn in the palette's secondary text color at 65% alpha.
                Texts.show(format, null, ColorValue.withAlpha(0.65f, palette.secondaryText), 0L, 0L, null, 0L, 0, false, 1, 0, style3, composer, 0, 24576, 114682);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1839422323);
                composer.endGroup(false);
            }
            // Closes the text column, then the logo row.
            composer.endGroup(true);
            composer.endGroup(true);

            // A gap of 12 separates the header from the button row.
            Spacers.spacer(composer, Dimens.sizeOf(modifier4, 12f));
            long containerColor = palette.buttonContainer;
            long contentColor = palette.buttonContent;
            ColorSpaceRef colorSpace = ColorConstants.colorSpace;
            long pack = Colors.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, colorSpace);
            long currentValues = Colors.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, colorSpace);
            ColorScheme colorScheme = ((ThemeHolder) composer.consume(themeLocal)).colorScheme;
            ColorGradient gradient = colorScheme.iconButtonColors;
            // Default icon button colors are built once from scheme tokens and cached on the color
            // scheme. They are then resolved against the palette's container and content colors
            // and two colors built from zero components.
            if (gradient == null) {
                gradient = new ColorGradient(
                        ColorSchemeTokens.colorByToken(colorScheme, 31),
                        ColorSchemeTokens.colorByToken(colorScheme, 14),
                        ColorValue.withAlpha(0.1f, ColorSchemeTokens.colorByToken(colorScheme, 17)),
                        ColorValue.withAlpha(0.38f, ColorSchemeTokens.colorByToken(colorScheme, 17)));
                colorScheme.iconButtonColors = gradient;
            }
            ColorGradient buttonColors = gradient.resolve(containerColor, contentColor, pack, currentValues);

            Assertions rounded12 = new Assertions((byte) 7);
            CardStyle style4 = new CardStyle();
            style4.radius = 12f;
            style4.shape = rounded12;
            style4.elevation = 12f;
            VarHandle.storeStoreFence();

            // The card style is passed where the other rows pass Arrangements.start, so it sets
            // the button row's horizontal arrangement.
            RowPolicy rowPolicy4 = Layout.policy(style4, centerVertically, composer, 54);
            int hashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap13 = composer.currentCompositionLocals();
            Modifier combined6 = Cards.resolve(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            UpdaterOps.set(setMeasurePolicy, composer, rowPolicy4);
            UpdaterOps.set(setLocalMap, composer, localMap13);
            UpdaterOps.set(setKeyHash, composer, hashValue);
            UpdaterOps.sideEffect(composer);
            UpdaterOps.set(setModifier, composer, combined6);

            // Both main buttons are enabled only when an item is loaded or while buffering.
            boolean enabled = loadedItem != null || buffering;
            ScopeState firstInteraction = Tags.rememberScope(composer);
            Modifier modifier11 = Dimens.sizeOf(modifier4, 56f);
            // The click handler is rebuilt only when actions changes or nothing is remembered yet,
            // so recompositions reuse the same ActionClick.
            boolean invalid21 = composer.changed(actions);
            Object onFirstClick = composer.rememberedValue();
            EmptyMarker emptyMarker = Markers.EMPTY;
            if (invalid21 || onFirstClick == emptyMarker) {
                // Kind 0 marks the first button's handler; the second button uses kind 1 with the
                // same actions.
                ActionClick onClick = new ActionClick((byte) 0);
                onFirstClick = onClick;
                onClick.actions = actions;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onFirstClick);
            }
            Cards.card((NoArgFunction) onFirstClick, firstInteraction, modifier11, enabled, buttonColors, TimeUtil.firstButtonContent, composer, 1573248, 32);

            // The middle control gets the status from stateType.toStatus, the same enabled rule
            // and actions.showDivider.
            SessionController.render(stateType.toStatus(), loadedItem != null || buffering, actions.showDivider, composer, 0);

            boolean playerBarVisible = loadedItem != null || buffering;

            ScopeState secondInteraction = Tags.rememberScope(composer);
            Modifier modifier5 = Dimens.sizeOf(modifier4, 56f);
            boolean invalid3 = composer.changed(actions);
            Object onSecondClick = composer.rememberedValue();

            if (invalid3 || onSecondClick == emptyMarker) {
                ActionClick onPlaying = new ActionClick((byte) 1);
                onSecondClick = onPlaying;
                onPlaying.actions = actions;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSecondClick);
            }
            // The second button has its own remembered handler and interaction scope.
            Cards.card((NoArgFunction) onSecondClick, secondInteraction, modifier5, playerBarVisible, buttonColors, TimeUtil.secondButtonContent, composer, 1573248, 32);

            Spacers.spacer(composer, Gap.defaultGap());
            // The exit button passes actions.exitAction directly, with no remembered wrapper, and
            // is tagged exit.
            Cards.card(actions.exitAction, Tags.rememberScope(composer), Tags.withTag(Dimens.sizeOf(modifier4, 56f), "exit"), false, buttonColors, TimeUtil.exitButtonContent, composer, 1573248, 40);

            // Closes the button row, then the outer column.
            composer.endGroup(true);
            composer.endGroup(true);

        } else {
            // When skipped, nothing is emitted and the earlier content stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
