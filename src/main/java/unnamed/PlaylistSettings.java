/*
 * Builds the playlist settings screens for a composer-driven UI: a reusable SettingsRow card, a
 * side-sheet panel that loads data for one source, and the full settings page for one playlist,
 * plus a helper that launches a playlist refresh. Each composable opens a restart group, uses
 * dirty bits to decide whether to run or skip, and on exit stores a block that can replay the call
 * with the same arguments. State lives in the composer's remembered slots. Holders and mutable
 * values are seeded on the first pass and read back afterwards, and click actions are rebuilt only
 * when the inputs they capture change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members: two option lists and the composables below, which share no state
 * other than what each one keeps in its composer.
 */
public abstract class PlaylistSettings {

    /**
     * The -1 and 0 entries match the two special values the auto refresh label reads further down:
     * -1 shows "When Prism starts" and 0 shows "Off".
     */
    public static final List presetHourOffsets = Lists.listOf(new Integer[]{0, -1, 6, 12, 24});
    /**
     * Offsets run from -3 to +3 hours. A nonzero value gets a sign in the guide offset label, as
     * in "+2 h".
     */
    public static final List offsetChoices = Lists.listOf(new Integer[]{0, 1, 2, 3, -3, -2, -1});

    /** One settings row: icon, title, optional subtitle and either a switch or a value. */
    public static final void SettingsRow(
            final IconImage icon, final String title, final String subtitle, Modifier2 modifier,
            final String value, final Boolean checked, boolean danger, boolean disabled,
            final ClickAction onClick, Composer $composer, final int $changed, final int $default) {
        // These locals receive either the resolved defaults or the raw arguments, so the restart
        // block at the end replays exactly what this pass used.
        final boolean disabled2;
        final boolean danger2;
        final Boolean checked2;
        String value2 = value;
        Modifier2 modifier2 = modifier;

        $composer.startRestartGroup(-1161029472);
        // Each parameter owns a pair of bits in $dirty: the higher bit means changed and the lower
        // bit means unchanged. The icon is always compared, because no bits of $changed are
        // consulted for it first.
        int $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
        // When the caller already set title bits in $changed, the comparison is skipped. The
        // settings page passes 432 (48 + 384) for this reason, marking both title and subtitle as
        // known.
        if (($changed & 48) == 0) $dirty |= $composer.changed(title) ? 32 : 16;
        if (($changed & 384) == 0) $dirty |= $composer.changed(subtitle) ? 256 : 128;
        // A defaulted modifier gets both of its bits set, so it is never compared. Bit 8 of
        // $default selects this case.
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else {
            $dirty |= $composer.changed(modifier) ? 2048 : 1024;
        }
        // Bit 16 of $default means the value was not supplied. It then resolves to null, and the
        // slot is not compared.
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(value) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else {
            $dirty |= $composer.changed(checked) ? 131072 : 65536;
        }
        // For danger, a caller can pass the bits in $changed (the remove row passes 1572864) to
        // skip changedBoolean, or set bit 64 of $default to force false.
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedBoolean(danger) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedBoolean(disabled) ? 8388608 : 4194304;
        }
        // The click action is compared by instance and always checked. Its pair of bits sits at
        // the top, which is why they are shifted down by 24 when handed to the card.
        $dirty |= $composer.changedInstance(onClick) ? 67108864 : 33554432;
        // The body runs unless the composer allows a skip. The second argument is true when the
        // tracked bits differ from the pattern 38347922, meaning some input may have changed.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 38347923) != 38347922)) {
            // Defaults are applied only on the executing path. Example: $default 240
            // (16+32+64+128) keeps the caller's modifier but resolves value and checked to null,
            // and danger and disabled to false.
            if (($default & 8) != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            String resolvedValue = ($default & 16) != 0 ? null : value;
            Boolean resolvedChecked = ($default & 32) != 0 ? null : checked;
            boolean resolvedDanger = ($default & 64) != 0 ? false : danger;
            boolean resolvedDisabled = ($default & 128) == 0 ? disabled : false;
            // The card always fills the row's width. The same 14-radius rounded shape is used for
            // all five entries of the ActionCardPalette, so the outline does not change between states.
            Modifier2 fillWidth = Equality.fillMaxWidth(modifier2, 1.0f);
            RoundedRectangleShape shape = Shapes.rounded(14.0f);
            // The card takes the click action directly. Focus makes it scale by 1.01 and draw a
            // rounded border, and the row's content is a remembered lambda built from the resolved
            // values, so it renders the defaults rather than the raw arguments.
            SurfaceKit.clickableSurface(onClick, fillWidth, null, false, new ActionCardPalette(shape, shape, shape, shape, shape),
                    SurfaceDefaults.colors(0L, -2825783538089984L, -4294967296L, -72057594037927936L, $composer, 3462, 240),
                    UiComponents.resolveScale(1.01f, $composer),
                    UiComponents.resolveBorder(Shapes.rounded(14.0f), null, $composer, 2), null,
                    Lambdas.rememberLambda(1122527841, new SettingsRowContent(resolvedDanger, resolvedDisabled, resolvedValue, resolvedChecked, icon, title, subtitle), $composer),
                    $composer, ($dirty >> 24) & 14, 48, 1564);
            // The resolved values are copied back so the restart block replays with the defaults
            // already applied.
            danger2 = resolvedDanger;
            disabled2 = resolvedDisabled;
            checked2 = resolvedChecked;
            value2 = resolvedValue;
        } else {
            // On a skip the arguments are kept as given. value2 and modifier2 already hold them
            // from their declarations.
            $composer.skipToGroupEnd();
            disabled2 = disabled;
            checked2 = checked;
            danger2 = danger;
        }
        // endRestartGroup returns null when nothing can restart this group. Otherwise the block is
        // stored, and it passes the original $changed and $default so a replay resolves defaults
        // the same way.
        RestartScope recomposeScopeT = $composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new SettingsRowUpdater(icon, title, subtitle, modifier2, value2, checked2, danger2, disabled2, onClick, $changed, $default);
        }
    }

    /**
     * Shows a side sheet 460 wide whose content gets a list produced in the background from the
     * database and args. A remembered integer holder acts as a reload key for that producer.
     */
    public static final void SourceSettingsPanel(final MainViewModel viewModel, final SourcePanelArgs args, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1727820239);
        // Only args is tracked in $dirty, as 32 when changed and 16 when not. viewModel is not
        // compared here.
        int $dirty = ($composer.changed(args) ? 32 : 16) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            PageDatabase database = viewModel.app.database();
            Object objQ = $composer.rememberedValue();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (objQ == empty) {
                // The reload key starts at 0 and lives as long as this slot. Changing its value
                // becomes a new key for produceState below, which runs the producer again.
                objQ = new MutableIntHolder(0);
                $composer.updateRememberedValue(objQ);
            }
            MutableIntHolder reloadKey = (MutableIntHolder) objQ;
            Integer key = reloadKey.getValue();
            // The producer is rebuilt when the database instance changes or when args was flagged
            // as changed. The bitwise | makes both checks run on every pass.
            boolean invalid = $composer.changedInstance(database) | (($dirty & 112) == 32);
            Object objQ2 = $composer.rememberedValue();
            if (invalid || objQ2 == empty) {
                objQ2 = new ChannelState(database, args, null, (byte) 8);
                $composer.updateRememberedValue(objQ2);
            }
            Function2 producer = (Function2) objQ2;
            // The state starts as the shared empty list and is refilled by the producer whenever
            // the key changes.
            MutableState state = StateProducers.produceState(kotlin.collections.CollectionsKt.emptyList(), key, producer, $composer, 6);
            Object objQ3 = $composer.rememberedValue();
            // When the slot is empty, a new focus handle comes from ComposeHelpers.newFocusHandle.
            // Otherwise the remembered one is reused.
            FocusHandle focus = (FocusHandle) (objQ3 == empty ? wi0.g($composer) : objQ3);
            // Because the effect is keyed on this Boolean, it restarts only when the list switches
            // between empty and non-empty, not on every new list.
            Boolean hasItems = !((List) state.getValue()).isEmpty();
            Object objQ4 = $composer.rememberedValue();
            if (objQ4 == empty) {
                objQ4 = new LambdaHolder(focus, null, (byte) 9);
                $composer.updateRememberedValue(objQ4);
            }
            ComposeUi.launchedEffect((SuspendBlock) objQ4, $composer, hasItems);
            // The sheet content receives args, the produced state, the view model, the database,
            // the focus handle and the reload holder.
            Sheets.sideSheet(460.0f, Lambdas.rememberLambda(826335942, new SetupStepContent(args, state, viewModel, database, focus, reloadKey), $composer), $composer, 54);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope recomposeScopeT = $composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ScopeUpdater((byte) 28, $changed, viewModel, args);
        }
    }

    /**
     * Renders the settings page for one playlist: a header with name, counts and an optional
     * health badge, then two columns of SettingsRow entries, and finally a note when a guide
     * offset is set. Only initialPlaylist is tracked in $dirty.
     */
    public static final void PlaylistSettingsScreen(final MainViewModel viewModel, final PlaylistSettingsRequest initialPlaylist, Composer $composer, final int $changed) {
        Playlist playlist = initialPlaylist.playlist;
        $composer.startRestartGroup(1627506219);
        int $dirty = $changed | ($composer.changed(initialPlaylist) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            AppContainer appContainer = viewModel.app;
            PageDatabase database = appContainer.database();
            PlaylistPrefs playlistPrefs = new PlaylistPrefs(appContainer.prefs());
            // Prefer the latest copy of this playlist from the view model
            Iterator it = viewModel.playlists().iterator();
            Object element;
            do {
                if (!it.hasNext()) {
                    element = null;
                    break;
                }
                element = it.next();
            } while (((Playlist) element).id != playlist.id);
            Playlist playlist2 = (Playlist) element;
            Playlist theList = playlist2 != null ? playlist2 : playlist;
            long playlistId = theList.id;
            String theName = theList.name;
            Object objQ = $composer.rememberedValue();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (objQ == empty) {
                // Seeded only once per slot. -1 stands for refresh on start, otherwise the stored
                // hour count is used. Later preference changes do not reseed the holder, so rows
                // must update it themselves.
                MutableIntHolder holder = new MutableIntHolder(theList.refreshOnLaunch ? -1 : playlistPrefs.getRefreshHours(playlistId));
                $composer.updateRememberedValue(holder);
                objQ = holder;
            }
            MutableIntHolder autoRefreshHours = (MutableIntHolder) objQ;
            Object objQ2 = $composer.rememberedValue();
            if (objQ2 == empty) {
                MutableIntHolder holder = new MutableIntHolder(playlistPrefs.getGuideOffset(playlistId));
                $composer.updateRememberedValue(holder);
                objQ2 = holder;
            }
            MutableIntHolder guideOffsetHours = (MutableIntHolder) objQ2;
            Object objQ3 = $composer.rememberedValue();
            if (objQ3 == empty) {
                // Catch-up, backup and hide-adult are also read from prefs once, into remembered
                // mutable values that the toggle actions receive.
                objQ3 = MutableStateShortcuts.s(playlistPrefs.isCatchupEnabled(playlistId));
                $composer.updateRememberedValue(objQ3);
            }
            androidx.compose.runtime.State catchUp = (MutableState) objQ3;
            Object objQ4 = $composer.rememberedValue();
            if (objQ4 == empty) {
                objQ4 = MutableStateShortcuts.s(playlistPrefs.isBackupEnabled(playlistId));
                $composer.updateRememberedValue(objQ4);
            }
            MutableState backup = (MutableState) objQ4;
            Object objQ5 = $composer.rememberedValue();
            if (objQ5 == empty) {
                objQ5 = MutableStateShortcuts.s(playlistPrefs.isAdult(playlistId));
                $composer.updateRememberedValue(objQ5);
            }
            MutableState hideAdult = (MutableState) objQ5;
            List playlists = viewModel.playlists();
            // The groups producer is rebuilt for a new database instance or a new playlist id. Its
            // results are re-produced whenever the view model's playlist list, used as the key,
            // changes.
            boolean invalid = $composer.changedInstance(database) | $composer.changedLong(playlistId);
            Object objQ6 = $composer.rememberedValue();
            if (invalid || objQ6 == empty) {
                objQ6 = new ProduceStateLambda(database, playlistId, null);
                $composer.updateRememberedValue(objQ6);
            }
            SuspendBlock groupsProducer = (SuspendBlock) objQ6;
            androidx.compose.runtime.State groups = StateProducers.produceState(kotlin.collections.CollectionsKt.emptyList(), playlists, groupsProducer, $composer, 6);
            Object objQ7 = $composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (objQ7 == empty ? wi0.g($composer) : objQ7);
            Object objQ8 = $composer.rememberedValue();
            if (objQ8 == empty) {
                objQ8 = new LambdaHolder(focus, null, (byte) 10);
                $composer.updateRememberedValue(objQ8);
            }
            // Keyed on a constant, so this effect starts once when the screen enters composition
            // and is not restarted by recomposition.
            ComposeUi.launchedEffect((SuspendBlock) objQ8, $composer, kotlin.Unit.INSTANCE);

            // Screen box
            Modifier2 screenModifier = ComposeUi.background(Equality.fillMaxHeight(Equality.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 1.0f), -7421932185906577408L, Shapes.rectangle());
            Alignment topStart = Alignments.TOP_START;
            BoxPolicy screenRule = BoxLayouts.boxPolicy(topStart, false);
            // Each layout node repeats the same steps: read the key hash and locals, materialize
            // the modifier, then create the node on insert or reuse it. The measure policy,
            // locals, key hash and modifier are set before children are emitted, and end(true)
            // closes the node.
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals = $composer.currentCompositionLocalMap();
            Modifier2 screenMaterialized = ComposeUtils2.materialize($composer, screenModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory constructor = LayoutNode.Constructor;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUtils.setValue(setMeasurePolicy, $composer, screenRule);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeUtils.setValue(setLocals, $composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeUtils.setValue(setKeyHash, $composer, keyHashValue);
            Updater.syncHash($composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUtils.setValue(setModifier, $composer, screenMaterialized);

            // Content column
            EmptyModifier root = EmptyModifier.INSTANCE;
            // Content is capped at 840 wide, wraps its own width, and is padded by 22 on all
            // sides. Children are spaced 12 apart.
            Modifier2 contentModifier = Paddings.paddingAll(Layouts.wrapContent(Equality.maxWidth(root, 840.0f), null, true, 5), 22.0f);
            SpacedArrangement contentSpacing = new SpacedArrangement(12.0f, new AlignLambda((byte) 4));
            HorizontalAlignment start = Alignments.START;
            ColumnPolicy contentRule = Layouts.columnPolicy(contentSpacing, start, $composer, 6);
            int keyHash1 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals1 = $composer.currentCompositionLocalMap();
            Modifier2 contentMaterialized = ComposeUtils2.materialize($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, contentRule);
            ComposeUtils.setValue(setLocals, $composer, locals1);
            wi0.q(keyHash1, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, contentMaterialized);

            // Header row
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            Arrangement rowStart = Arrangements.ROW_DEFAULT;
            RowPolicy headerRule = Rows.row(rowStart, centerVertically, $composer, 48);
            int keyHash2 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals2 = $composer.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ComposeUtils2.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, headerRule);
            ComposeUtils.setValue(setLocals, $composer, locals2);
            wi0.q(keyHash2, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, headerMaterialized);

            // Logo box
            Modifier2 logoModifier = ComposeUi.background(Equality.size(root, 44.0f), -69096613519294464L, Shapes.rounded(12.0f));
            BoxPolicy logoRule = BoxLayouts.boxPolicy(topStart, false);
            int keyHash3 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals3 = $composer.currentCompositionLocalMap();
            Modifier2 logoMaterialized = ComposeUtils2.materialize($composer, logoModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, logoRule);
            ComposeUtils.setValue(setLocals, $composer, locals3);
            wi0.q(keyHash3, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, logoMaterialized);
            LazyValue tvIcon = IconCatalog.tvIcon;
            // A 24-size icon is drawn inside the 44-size rounded logo box. The box is closed right
            // after, so the info column becomes the next sibling in the header row.
            Icons.icon((IconImage) tvIcon.getValue(), null, Equality.size(root, 24.0f), -4294967296L, $composer, 3504, 0);
            $composer.endGroup(true);

            // Name and counts
            Modifier2 fillWidth = Paddings.padding(root, 14.0f, 0.0f, 0.0f, 0.0f, 14).then(new ElementConfig(1.0f, true));
            ColumnPolicy infoRule = Layouts.columnPolicy(Arrangements.COLUMN_DEFAULT, start, $composer, 0);
            int keyHash4 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals4 = $composer.currentCompositionLocalMap();
            Modifier2 infoMaterialized = ComposeUtils2.materialize($composer, fillWidth);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, infoRule);
            ComposeUtils.setValue(setLocals, $composer, locals4);
            wi0.q(keyHash4, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, infoMaterialized);
            TextComposables.Text(theName, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.TitleStyle, $composer, 0, 3120, 55294);
            // %,d groups digits by the default locale. For example, an Xtream playlist with 12345
            // channels shows "Xtream Codes · 12,345 channels ·" under a locale that uses comma
            // grouping.
            TextComposables.Text(String.format((theList.kind == PlaylistKind.XTREAM ? "Xtream Codes" : "M3U")
                    .concat(" \u00b7 %,d channels \u00b7 %,d movies \u00b7 %,d series"),
                    Arrays.copyOf(new Object[]{Integer.valueOf(theList.liveCount), Integer.valueOf(theList.movieCount), Integer.valueOf(theList.seriesCount)}, 3)),
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.CaptionStyle, $composer, 0, 0, 65534);
            $composer.endGroup(true);

            // Share of working channels, once enough plays are recorded
            PrismPreferences prismPreferences = playlistPrefs.prefs;
            // Successes and failures are read from the same SharedPreferences. The fail count uses
            // a key built the same way, and both counts default to 0 when absent.
            String okKey = "pl." + playlistId + ".ok";
            SharedPreferences prefs = prismPreferences.prefs;
            int success = prefs.getInt(okKey, 0);
            int total = prefs.getInt("pl." + playlistId + ".fail", 0) + success;
            Integer numValueOf;
            // Below 5 recorded plays no percentage is shown. Example: 9 ok and 3 fail give total
            // 12 and 900 / 12 = 75 by integer division, which falls below 80.
            if (total < 5) {
                numValueOf = null;
            } else {
                numValueOf = success * 100 / total;
            }
            if (numValueOf == null) {
                // The two branches use different replace-group keys, so the composer never mixes
                // the slots of the badge with those of its absence.
                $composer.startReplaceGroup(-531089718);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-531089717);
                int pct = numValueOf.intValue();
                // From 80 upward the badge uses one background and the "✓ " prefix, and below 80
                // another background with "! ". The text color follows the same threshold.
                Modifier2 healthModifier = Padding.padding(ComposeUi.background(root, pct >= 80 ? 3688678270703763456L : 3746888280294031360L, RoundShapes.FULL), 12.0f,
                        6.0f);
                RowPolicy healthRule = Rows.row(rowStart, centerVertically, $composer, 48);
                int keyHash5 = Long.hashCode($composer.compoundKeyHash);
                PersistentHashMap locals5 = $composer.currentCompositionLocalMap();
                Modifier2 healthMaterialized = ComposeUtils2.materialize($composer, healthModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeUtils.setValue(setMeasurePolicy, $composer, healthRule);
                ComposeUtils.setValue(setLocals, $composer, locals5);
                wi0.q(keyHash5, $composer, setKeyHash, $composer);
                ComposeUtils.setValue(setModifier, $composer, healthMaterialized);
                TextComposables.Text(wi0.h(pct, pct >= 80 ? "\u2713 " : "! ", "% of channels working"), null, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(TextStyles.BodyStyle, pct >= 80 ? -58316619268489216L : -106609678221312L, 0L, null, null, 0L, 0L,
                        null, 16777214), $composer, 0, 0, 65534);
                $composer.endGroup(true);
                $composer.endGroup(false);
            }
            // Closes the header row that holds the logo, the info column and the badge.
            $composer.endGroup(true);

            // Two columns of settings rows
            RowPolicy settingsRule = Rows.row(new SpacedArrangement(14.0f, new AlignLambda((byte) 4)), Alignments.TOP, $composer, 6);
            int keyHash6 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals6 = $composer.currentCompositionLocalMap();
            Modifier2 settingsMaterialized = ComposeUtils2.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, settingsRule);
            ComposeUtils.setValue(setLocals, $composer, locals6);
            wi0.q(keyHash6, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, settingsMaterialized);
            Modifier2 leftColumn = root.then(new ElementConfig(1.0f, true));
            ColumnPolicy leftRule = Layouts.columnPolicy(new SpacedArrangement(4.0f, new AlignLambda((byte) 4)), start, $composer, 6);
            int keyHash7 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals7 = $composer.currentCompositionLocalMap();
            Modifier2 leftMaterialized = ComposeUtils2.materialize($composer, leftColumn);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, leftRule);
            ComposeUtils.setValue(setLocals, $composer, locals7);
            wi0.q(keyHash7, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, leftMaterialized);

            IconImage refreshIcon = IconCatalog.f();
            long lastUpdated = theList.updatedAt;
            String lastRefresh;
            // A lastUpdated of zero or less means no refresh was recorded. Elapsed time that comes
            // out negative also falls under 1 minute and reads "just now".
            if (lastUpdated <= 0L) {
                lastRefresh = "never";
            } else {
                // Minutes pick the unit: 45 gives "45 min ago", 150 gives "2 h ago", because hours
                // are used up to 2879 minutes, and 4320 gives "3 days ago".
                long minutes = (System.currentTimeMillis() - lastUpdated) / 60000L;
                lastRefresh = minutes < 1L ? "just now"
                        : minutes < 60L ? minutes + " min ago" : minutes < 2880L ? minutes / 60L + " h ago" : minutes / 1440L + " days ago";
            }
            String str2 = "Updated ".concat(lastRefresh);
            // The refresh row carries the focus requester that the one-time effect above uses, so
            // this row is the focus target when the screen opens.
            Modifier2 refreshModifier = pf.s(root, focus);
            boolean refreshInvalid = $composer.changedInstance(appContainer) | $composer.changed(theList);
            Object objQ9 = $composer.rememberedValue();
            // Each row's click action is remembered and replaced only when one of the inputs it
            // captures changes. The checks are joined with |, so every comparison runs on every
            // pass.
            if (refreshInvalid || objQ9 == empty) {
                objQ9 = new RefreshLambda(appContainer, theList, viewModel, (byte) 14);
                $composer.updateRememberedValue(objQ9);
            }
            // $changed 48 marks the title as already known, and $default 240 leaves value and
            // checked null and danger and disabled false, while the focus modifier is kept.
            SettingsRow(refreshIcon, "Refresh now", str2, refreshModifier, null, null, false, false, (ClickAction) objQ9, $composer, 48, 240);

            IconImage guideIcon = (IconImage) tvIcon.getValue();
            // The row shows only whether a guide link exists, not the link itself.
            String header = theList.epgUrl == null ? "None" : "Guide link";
            boolean guideInvalid = $composer.changed(theList) | $composer.changedInstance(appContainer) | $composer.changedInstance(database) | $composer.changedLong(playlistId);
            Object objQ10 = $composer.rememberedValue();
            if (guideInvalid || objQ10 == empty) {
                objQ10 = new PlaylistEditAction(viewModel, theList, appContainer, database, playlistId, autoRefreshHours);
                $composer.updateRememberedValue(objQ10);
            }
            // $default 232 (8+32+64+128) defaults the modifier, checked, danger and disabled, but
            // keeps the "None" or "Guide link" value.
            SettingsRow(guideIcon, "TV guide source", "Where programme times come from", null, header, null, false, false, (ClickAction) objQ10, $composer,
                    432, 232);

            IconImage catchUpIcon = (IconImage) IconCatalog.catchUpIcon.getValue();
            Boolean catchUpOn = (Boolean) catchUp.getValue();
            boolean catchUpInvalid = $composer.changedInstance(playlistPrefs) | $composer.changedLong(playlistId);
            Object objQ11 = $composer.rememberedValue();
            if (catchUpInvalid || objQ11 == empty) {
                objQ11 = new PrefToggleAction(playlistPrefs, playlistId, catchUp, (byte) 5);
                $composer.updateRememberedValue(objQ11);
            }
            // $default 216 (8+16+64+128) keeps the checked argument, so the row shows a switch
            // bound to the remembered catch-up value instead of a text value.
            SettingsRow(catchUpIcon, "Catch-up", "Watch past shows from the TV Guide, when the provider allows", null, null, catchUpOn,
                    false, false, (ClickAction) objQ11, $composer, 432, 216);

            IconImage backupIcon = (IconImage) IconCatalog.backupIcon.getValue();
            Boolean backupOn = (Boolean) backup.getValue();
            boolean backupInvalid = $composer.changedInstance(playlistPrefs) | $composer.changedLong(playlistId) | $composer.changedInstance(database);
            Object objQ12 = $composer.rememberedValue();
            if (backupInvalid || objQ12 == empty) {
                objQ12 = new PlaylistLambda(playlistPrefs, playlistId, database, viewModel, backup);
                $composer.updateRememberedValue(objQ12);
            }
            SettingsRow(backupIcon, "Use as backup", "If a channel fails, play it from this playlist", null, null, backupOn, false,
                    false, (ClickAction) objQ12, $composer, 432, 216);

            IconImage userAgentIcon = (IconImage) IconCatalog.userAgentIcon.getValue();
            String userAgent = theList.userAgent;
            // A null user agent is shown as the default text. Otherwise the stored string is shown
            // as it is.
            String subtitle = userAgent == null ? "Default (Prism)" : userAgent;
            boolean userAgentInvalid = $composer.changed(theList) | $composer.changedInstance(appContainer) | $composer.changedInstance(database) | $composer.changedLong(playlistId);
            Object objQ13 = $composer.rememberedValue();
            if (userAgentInvalid || objQ13 == empty) {
                objQ13 = new PlaylistEditAction(viewModel, theList, appContainer, autoRefreshHours, database, playlistId, (byte) 2);
                $composer.updateRememberedValue(objQ13);
            }
            SettingsRow(userAgentIcon, "User agent", "Some providers need a specific one", null, subtitle, null, false, false, (ClickAction) objQ13, $composer,
                    432, 232);

            // Removing needs a second press
            Object objQ14 = $composer.rememberedValue();
            if (objQ14 == empty) {
                // Starts unarmed for each slot. The two labels below switch on this flag, and the
                // click action receives it.
                objQ14 = MutableStateShortcuts.s(Boolean.FALSE);
                $composer.updateRememberedValue(objQ14);
            }
            MutableState removeArmed = (MutableState) objQ14;
            IconImage removeIcon = IconCatalog.removeIcon();
            String str3 = ((Boolean) removeArmed.getValue()).booleanValue() ? "Press again to remove" : "Remove playlist";
            String danger = ((Boolean) removeArmed.getValue()).booleanValue() ? "Its channels, movies and series leave Prism"
                    : "Favourites and names stay if the channel is in another playlist";
            boolean removeInvalid = $composer.changedInstance(appContainer) | $composer.changedInstance(database) | $composer.changedLong(playlistId);
            Object objQ15 = $composer.rememberedValue();
            if (removeInvalid || objQ15 == empty) {
                objQ15 = new PlaylistLambda(viewModel, appContainer, removeArmed, database, playlistId);
                $composer.updateRememberedValue(objQ15);
            }
            // $default 184 keeps danger, so this is the only row passed danger true. $changed
            // 1572864 tells the row its danger bits are already known.
            SettingsRow(removeIcon, str3, danger, null, null, null, true, false, (ClickAction) objQ15, $composer, 1572864, 184);
            // Closes the left column. The right column below is built the same way, with weight 1.
            $composer.endGroup(true);

            Modifier2 rightColumn = root.then(new ElementConfig(1.0f, true));
            ColumnPolicy rightRule = Layouts.columnPolicy(new SpacedArrangement(4.0f, new AlignLambda((byte) 4)), start, $composer, 6);
            int keyHash8 = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap locals8 = $composer.currentCompositionLocalMap();
            Modifier2 rightMaterialized = ComposeUtils2.materialize($composer, rightColumn);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, $composer, rightRule);
            ComposeUtils.setValue(setLocals, $composer, locals8);
            wi0.q(keyHash8, $composer, setKeyHash, $composer);
            ComposeUtils.setValue(setModifier, $composer, rightMaterialized);

            LazyValue scheduleIcon = IconCatalog.scheduleIcon;
            IconImage autoRefreshIcon = (IconImage) scheduleIcon.getValue();
            int value = autoRefreshHours.getValue();
            // -1 reads "When Prism starts", 0 reads "Off", and any other value, for example 12,
            // reads as every 12 hours.
            String str5 = value != -1 ? value != 0 ? wi0.h(value, "Every ", " h") : "Off" : "When Prism starts";
            boolean autoRefreshInvalid = $composer.changedInstance(playlistPrefs) | $composer.changedLong(playlistId) | $composer.changed(theList) | $composer.changedInstance(appContainer) | $composer.changedInstance(database);
            Object objQ16 = $composer.rememberedValue();
            if (autoRefreshInvalid || objQ16 == empty) {
                objQ16 = new AdultContentToggle(playlistPrefs, playlistId, autoRefreshHours, theList, appContainer, database);
                $composer.updateRememberedValue(objQ16);
            }
            SettingsRow(autoRefreshIcon, "Auto refresh", "Checks for new channels and movies", null, str5, null, false, false, (ClickAction) objQ16,
                    $composer, 432, 232);

            IconImage offsetIcon = (IconImage) scheduleIcon.getValue();
            // %+d always prints a sign, so -2 shows "-2 h" and 3 shows "+3 h". Zero is written out
            // as "0 h" without a sign.
            String valueStrConcat = guideOffsetHours.getValue() == 0 ? "0 h"
                    : String.format("%+d h", Arrays.copyOf(new Object[]{Integer.valueOf(guideOffsetHours.getValue())}, 1));
            boolean offsetInvalid = $composer.changedInstance(playlistPrefs) | $composer.changedLong(playlistId);
            Object objQ17 = $composer.rememberedValue();
            if (offsetInvalid || objQ17 == empty) {
                // The offset action shares the guideOffsetHours holder with the label above and
                // with the note at the end of the page, so a new value shows in both on the next
                // pass.
                objQ17 = new PrefToggleAction(playlistPrefs, playlistId, guideOffsetHours, (byte) 4);
                $composer.updateRememberedValue(objQ17);
            }
            SettingsRow(offsetIcon, "Guide time offset", "Fix a guide that runs early or late", null, valueStrConcat, null, false, false,
                    (ClickAction) objQ17, $composer, 432, 232);

            List list = (List) groups.getValue();
            int visibleCount;
            // Counts the groups whose pair has second == true. The overflow check throws only if
            // the count wraps past Integer.MAX_VALUE.
            if (list != null && list.isEmpty()) {
                visibleCount = 0;
            } else {
                Iterator it2 = list.iterator();
                visibleCount = 0;
                while (it2.hasNext()) {
                    if ((Boolean) ((Pair2) it2.next()).second && ++visibleCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            IconImage groupsIcon = IconCatalog.groupIcon();
            // An empty group list shows no value. Otherwise the row reads, for example, "7 of 20
            // shown".
            String groupsValue = ((List) groups.getValue()).isEmpty() ? ""
                    : visibleCount + " of " + ((List) groups.getValue()).size() + " shown";
            boolean groupsInvalid = $composer.changed(theList);
            Object objQ18 = $composer.rememberedValue();
            if (groupsInvalid || objQ18 == empty) {
                objQ18 = new ToggleLambda(viewModel, theList, (byte) 0);
                $composer.updateRememberedValue(objQ18);
            }
            SettingsRow(groupsIcon, "Channel groups", "Choose which groups appear in Live TV", null, groupsValue, null, false, false, (ClickAction) objQ18,
                    $composer, 432, 232);

            IconImage adultIcon = (IconImage) IconCatalog.adultIcon.getValue();
            Boolean hideAdultOn = (Boolean) hideAdult.getValue();
            boolean adultInvalid = $composer.changedInstance(playlistPrefs) | $composer.changedLong(playlistId) | $composer.changedInstance(appContainer) | $composer.changedInstance(database);
            Object objQ19 = $composer.rememberedValue();
            if (adultInvalid || objQ19 == empty) {
                objQ19 = new AdultContentToggle(playlistPrefs, playlistId, appContainer, viewModel, hideAdult, database);
                $composer.updateRememberedValue(objQ19);
            }
            SettingsRow(adultIcon, "Hide adult groups", "Also needs the PIN to show again", null, null, hideAdultOn, false, false,
                    (ClickAction) objQ19, $composer, 432, 216);

            IconImage editIcon = (IconImage) IconCatalog.editIcon.getValue();
            boolean editInvalid = $composer.changed(theList);
            Object objQ20 = $composer.rememberedValue();
            if (editInvalid || objQ20 == empty) {
                objQ20 = new ToggleLambda(viewModel, theList, (byte) 1);
                $composer.updateRememberedValue(objQ20);
            }
            // $default 120 keeps disabled, so this row is passed disabled true. $changed 12583344
            // marks title, subtitle and the disabled bits as known.
            SettingsRow(editIcon, "Edit link or login", "Change it here or from your phone with a QR code", null, null, null,
                    false, true, (ClickAction) objQ20, $composer, 12583344, 120);

            IconImage icon7 = (IconImage) IconCatalog.renameIcon.getValue();
            boolean renameInvalid = $composer.changed(theList) | $composer.changedInstance(appContainer) | $composer.changedInstance(database) | $composer.changedLong(playlistId);
            Object objQ21 = $composer.rememberedValue();
            if (renameInvalid || objQ21 == empty) {
                objQ21 = new PlaylistEditAction(viewModel, theList, appContainer, autoRefreshHours, database, playlistId, (byte) 0);
                $composer.updateRememberedValue(objQ21);
            }
            // The current name is shown as the row's value, and there is no subtitle.
            SettingsRow(icon7, "Rename", null, null, theName, null, false, false, (ClickAction) objQ21, $composer, 432, 232);
            // Closes the right column and then the two-column settings row.
            $composer.endGroup(true);
            $composer.endGroup(true);
            // The note appears only while the offset is nonzero. Each branch uses its own
            // replace-group key.
            if (guideOffsetHours.getValue() != 0) {
                $composer.startReplaceGroup(-959439416);
                TextComposables.Text("The guide offset applies the next time the guide loads.", null, 0L, 0L, 0L, null, 0L, 0, false,
                        0, 0, null, TextStyles.BodyStyle, $composer, 6, 0, 65534);
            } else {
                $composer.startReplaceGroup(312488307);
            }
            $composer.endGroup(false);
            // Closes the content column and then the screen box, matching the two nodes opened at
            // the top.
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope recomposeScopeT = $composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ScopeUpdater((byte) 29, $changed, viewModel, initialPlaylist);
        }
    }

    /**
     * Launches the update of the playlist's name, guide link, user agent and start-up refresh flag;
     * bits of {@code $default} take the playlist's current values instead of the given ones.
     */
    public static void startPlaylistRefresh(final Playlist playlist, final AppContainer appContainer, final MutableIntHolder autoRefreshHours, final PageDatabase database, final long playlistId, final String theName, final String userAgent, final boolean unattended, int $default) {
        // Bit 32 of $default takes the name from the playlist and ignores theName. Example:
        // $default 32|256 keeps the given userAgent, uses the playlist name, and derives the
        // unattended flag.
        String name2 = (($default & 32) != 0 ? playlist.name : theName);
        // The guide link is always taken from the playlist. No argument can replace it.
        String guideUrl = playlist.epgUrl;
        String userAgent2 = (($default & 128) != 0 ? playlist.userAgent : userAgent);
        // With bit 256 set, the run counts as unattended exactly when the holder is -1, the value
        // that means refresh on start.
        final boolean unattended2 = (($default & 256) != 0 ? autoRefreshHours.getValue() == -1 : unattended);
        // Runs on the container's scope, so the work is not tied to any composition. The refresh
        // coroutine gets the database, id and the resolved name, guide link, user agent and
        // unattended flag.
        Lists.launch(appContainer.scope, null, new RefreshCoroutine(database, playlistId, name2, guideUrl, userAgent2, unattended2, null), 3);
    }

}
