/*
 * Composable bodies for several settings screens and dialogs packed into one three-argument
 * lambda. $id picks the body, and the three captured objects are cast to different types per case,
 * so each constructor call must pass objects matching the case its id selects. Each body gets a
 * scope, the composer and a change mask. It skips itself when shouldRun says nothing needs running
 * and otherwise emits layout nodes, text and rows through the composer. Ids 0 to 4 are named
 * cases; any other id falls to the backup-restore dialog in default.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.Unit;

public final class ScreenLambda implements Colors {
    /**
     * Values outside 0 to 4 all run the default body.
     */
    public final byte $id;
    public final Object $listenableFuture;
    public final Object $this_Switch;
    public final Object $timeFormatter;

    /**
     * Arguments are stored out of field order: first goes to $this_Switch, second to
     * $listenableFuture, third to $timeFormatter, whatever those names suggest.
     */
    public ScreenLambda(Object first, Object second, Object third, byte id) {
        this.$id = id;
        this.$this_Switch = first;
        this.$listenableFuture = second;
        this.$timeFormatter = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte id = this.$id;
        Modifier2 root = EmptyModifier.INSTANCE;
        // Compared with composer.remembered() to tell a slot that has never stored a value from
        // one that has.
        EmptyMarker empty = RememberSentinel.EMPTY;
        NodeFactory nodeFactory = NodeFactories.DEFAULT_NODE;
        Unit unit = Unit.INSTANCE;
        Object third = this.$timeFormatter;
        Object second = this.$listenableFuture;
        Object first = this.$this_Switch;
        switch (id) {
            case 0: {
                String title = (String) first;
                String subtitle = (String) second;
                Invokable content = (Invokable) third;
                SectionScope scope = (SectionScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear, e.g. 16 gives false while 17 and 0 give true; when shouldRun returns
                // false the body calls skipRest instead of emitting anything.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    ColumnPolicy policy = ColumnPolicies.create(Arrangements.COLUMN_DEFAULT, Alignments.COLUMN_START, composer, 0);
                    // Node values are gathered first. The node is then opened, created while the
                    // composer is inserting and reused otherwise, and the setters run in a fixed
                    // order with the modifier applied after finishSetters. Every layout below
                    // repeats this sequence.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap locals = composer.currentLocals();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier2 materialized = ModifierSupport.materialize(composer, modifier);
                    NodeOwner.COMPANION.getClass();
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    NodeUpdater.finishSetters(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // A header whose padding call passes 12 then zeros, a spacer of height 10,
                    // then a lazy row with content padding 12, 8, 12, 8 and 16 between items,
                    // filled by content.
                    Widgets.sectionHeader(title, subtitle, MiscUtil.padding(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), false, composer, 384, 8);
                    Spacers.space(composer, Equality.height(modifier, 10.0F));
                    SpacedArrangement spacing = new SpacedArrangement(16.0F, new ArrangementLambda((byte) 4));
                    Sizes.card(null, null, new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F), spacing, null, null, false, null, null, content, composer,
                            0, 1003);
                    // Closes the node opened by beginNode; throughout, end(true) pairs with
                    // beginNode and end(false) with beginGroup.
                    composer.end(true);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 1: {
                MainViewModel mainViewModel = (MainViewModel) first;
                ActiveUser panelState = (ActiveUser) second;
                Modifier2 focus = (Modifier2) third;
                SectionScope scope = (SectionScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Case 1 wraps the settings panel in a box aligned top-start, with the same
                    // padding values as case 0, and passes the three captured objects straight
                    // through.
                    Modifier2 padded = MiscUtil.padding(EmptyModifier.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F, 14);
                    BoxPolicy policy = BoxPolicies.create(Alignments.BOX_TOP_START, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap locals = composer.currentLocals();
                    Modifier2 materialized = ModifierSupport.materialize(composer, padded);
                    NodeOwner.COMPANION.getClass();
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    NodeUpdater.finishSetters(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    Lists.settingsPanel(mainViewModel, panelState, focus, composer, 384);
                    composer.end(true);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 2: {
                ItemList itemList = (ItemList) first;
                ClickAction clickAction = (ClickAction) second;
                FocusHandle focus = (FocusHandle) third;
                DialogScope scope = (DialogScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Case 2 is a dialog: a headline, then one row per pair in itemList with the
                    // label in a slot of width 100 beside its value, then a Close button.
                    Texts.show("Stream Info", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.HEADLINE, composer, 6, 0, 65534);
                    // This group brackets the whole row loop and is closed by end(false) after the
                    // last row.
                    composer.beginGroup(-608507997);
                    ListIterator iterator = itemList.listIterator(0);
                    while (true) {
                        // Cast on every pass, so itemList.listIterator must return an
                        // ItemListIterator and every element must be a Pair2 of two Strings.
                        ListIterator items = iterator;
                        if (!items.hasNext()) {
                            break;
                        }
                        Pair2 pair2 = (Pair2) items.next();
                        String label = (String) pair2.first;
                        String value = (String) pair2.second;
                        RowPolicy rowPolicy = RowPolicies.create(Arrangements.ROW_DEFAULT, Alignments.ROW_TOP, composer, 0);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap locals = composer.currentLocals();
                        Modifier2 materialized = ModifierSupport.materialize(composer, root);
                        NodeOwner.COMPANION.getClass();
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.finishSetters(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        TextStyle body = TextStyles.BODY;
                        Texts.show(label, Equality.width(root, 100.0F), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 48, 0,
                                65532);
                        Texts.show(value, null, 0L, 0L, 0L, null, 0L, 0, false, 2, 0, null, TextStyles.LABEL, composer, 0, 3072, 57342);
                        composer.end(true);
                    }
                    composer.end(false);
                    // The captured focus handle is attached to Close, and clickAction runs when it
                    // is pressed.
                    Widgets.button("Close", clickAction, FocusModifiers.withFocus(root, focus), null, false, false, composer, 6, 56);
                    return unit;
                }
                composer.skipRest();
                return unit;
            }
            case 3: {
                TypedHolder typedHolder = (TypedHolder) first;
                ScoreboardRepository screenHost = (ScoreboardRepository) second;
                MutableIntHolder optionHolder = (MutableIntHolder) third;
                SectionScope scope = (SectionScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    IconSet icons = IconCatalog.a;
                    IconImage icon = (IconImage) IconCatalog.SPORTS.getValue();
                    // Case 3 shows one row whose Boolean value comes from typedHolder.isF1AlertEnabled().
                    Boolean enabled = typedHolder.isF1AlertEnabled();
                    // The action is rebuilt only when typedHolder or screenHost is a different
                    // instance or the slot still holds the sentinel; a new optionHolder alone
                    // keeps the action built with the earlier one. The non-short-circuit | makes
                    // both checks run every time, keeping the composer's slot reads in step.
                    boolean inputsChanged = composer.changedInstance(typedHolder) | composer.changedInstance(screenHost);
                    Object action = composer.remembered();
                    if (inputsChanged || action == empty) {
                        action = new ThreeArgAction(typedHolder, screenHost, optionHolder, (byte) 16);
                        composer.remember(action);
                    }
                    PlaylistSettings.SettingsRow(icon, "Formula 1 on the Sports tab", "Race weekends: sessions and the running order",
                            null, null, enabled, false, false, (ClickAction) action, composer, 432, 216);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 4: {
                ScoreboardRepository screenHost = (ScoreboardRepository) first;
                MainViewModel mainViewModel = (MainViewModel) second;
                androidx.compose.runtime.State followedTeams = (androidx.compose.runtime.State) third;
                SectionScope scope = (SectionScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    IconSet icons = IconCatalog.a;
                    IconImage icon = IconCatalog.g();
                    // Case 4 counts the store's list, e.g. 3 teams give "3 followed"; the stored
                    // value must be a List.
                    String count = ((List) followedTeams.getValue()).size() + " followed";
                    // Same remember pattern as case 3, keyed on screenHost and mainViewModel.
                    boolean inputsChanged = composer.changedInstance(screenHost) | composer.changed(mainViewModel);
                    Object action = composer.remembered();
                    if (inputsChanged || action == empty) {
                        action = new TwoArgAction(screenHost, mainViewModel, (byte) 12);
                        composer.remember(action);
                    }
                    PlaylistSettings.SettingsRow(icon, "Teams you follow", "Alerts come only for these", null, count, null, false, false,
                            (ClickAction) action, composer, 432, 232);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            default: {
                List list = (List) first;
                FocusHandle focus = (FocusHandle) second;
                MainViewModel mainViewModel = (MainViewModel) third;
                DialogScope scope = (DialogScope) obj;
                Composer1 composer = (Composer1) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // The default body is the backup-restore dialog: headline, explanation, a
                    // notice when list is empty, a row per entry from ListUtil.firstItems(list,
                    // 6), then Cancel.
                    Texts.show("Restore from a Backup", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.HEADLINE, composer, 6,
                            0, 65534);
                    TextStyle body = TextStyles.BODY;
                    Texts.show("Replaces playlists, favourites, names, locks, groups and followed teams, then downloads the playlists again.",
                            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 6, 0, 65534);
                    // Both branches open a group, with different keys, closed by the same
                    // end(false); only the empty branch puts the notice inside it.
                    if (list.isEmpty()) {
                        composer.beginGroup(-9085703);
                        Texts.show("No backups on this TV yet.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, body, composer,
                                6, 0, 65534);
                    } else {
                        composer.beginGroup(-294139778);
                    }
                    composer.end(false);
                    Modifier2 fullWidth = Equality.fillWidth(root, 1.0F);
                    // A full-width column with spacing 2 holds the backup rows.
                    ColumnPolicy policy = ColumnPolicies.create(new SpacedArrangement(2.0F, new ArrangementLambda((byte) 4)), Alignments.COLUMN_START, composer, 6);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap locals = composer.currentLocals();
                    Modifier2 materialized = ModifierSupport.materialize(composer, fullWidth);
                    NodeOwner.COMPANION.getClass();
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    NodeUpdater.finishSetters(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    composer.beginGroup(-1040233639);
                    Iterator iterator = ListUtil.firstItems(list, 6).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and goes negative only after int overflow, which is
                        // reported through Lists.indexOverflow.
                        if (index < 0) {
                            Lists.indexOverflow();
                            throw null;
                        }
                        FileSource fileSource = (FileSource) next;
                        IconSet icons = IconCatalog.a;
                        IconImage icon = (IconImage) IconCatalog.BACKUP.getValue();
                        long timestamp = fileSource.timestamp;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timestamp);
                        Calendar now = Calendar.getInstance();
                        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
                        String formattedDate;
                        // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR, so a backup from the
                        // current calendar day reads like "Today, 14:05" and any other like "3
                        // Mar, 09:30", in the default locale and time zone.
                        if (calendar.get(1) == now.get(1) && calendar.get(6) == now.get(6)) {
                            formattedDate = SharedUtil.concat("Today, ", time);
                        } else {
                            formattedDate = new SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).format(new Date(timestamp));
                            formattedDate.getClass();
                        }
                        String deviceName = fileSource.deviceName;
                        // An empty device name is shown as "This TV".
                        if (deviceName.length() == 0) {
                            deviceName = "This TV";
                        }
                        // Only the first row takes the focus handle; when list is empty Cancel
                        // takes it instead.
                        Modifier2 rowModifier = index == 0 ? FocusModifiers.withFocus(root, focus) : root;
                        // Each row's action is rebuilt when mainViewModel changes or that row's
                        // fileSource is a different instance, otherwise the remembered one is
                        // reused.
                        boolean inputsChanged = composer.changed(mainViewModel) | composer.changedInstance(fileSource);
                        Object action = composer.remembered();
                        if (inputsChanged || action == empty) {
                            action = new BackupItemAction(mainViewModel, fileSource, (byte) 0);
                            composer.remember(action);
                        }
                        PlaylistSettings.SettingsRow(icon, formattedDate, deviceName, rowModifier, null, null, false, false, (ClickAction) action, composer, 0, 240);
                        index = nextIndex;
                    }
                    // Closes the rows group, then the column node.
                    composer.end(false);
                    composer.end(true);
                    // Cancel fills the width and gets the focus modifier chained on only when
                    // there are no backup rows.
                    Modifier2 cancelModifier = Equality.fillWidth(root, 1.0F).then(list.isEmpty() ? FocusModifiers.withFocus(root, focus) : root);
                    boolean viewModelChanged = composer.changed(mainViewModel);
                    Object action = composer.remembered();
                    if (viewModelChanged || action == empty) {
                        action = new ViewModelAction(mainViewModel, (byte) 17);
                        composer.remember(action);
                    }
                    Widgets.button("Cancel", (ClickAction) action, cancelModifier, null, false, false, composer, 6, 56);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
        }
    }
}
