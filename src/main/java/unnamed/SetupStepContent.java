/*
 * Renders one of three panels, picked by the kind byte that each constructor fixes: a
 * channel-group summary, a team-follow picker, or an update panel driven by the UpdateState held
 * in uiState. All three constructors fill the same six fields with different types. invoke casts
 * them back according to kind, so field contents and kind must always agree. The channel and team
 * panels read their lists through getValue on MutableState holders. Each click or content object is taken
 * from composer.Q() and is replaced, then passed to composer.k0, when it is the EmptyMarkers.EMPTY
 * marker or when a listed composer.f or composer.h check returns true. Done, Close, Later, Keep
 * watching and Not now actions all receive the shared MainViewModel.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class SetupStepContent implements ContentBlock {
    /**
     * Chooses the panel in invoke: 0 is channel groups and 1 is team follow. 2 is the update
     * panel, and so is any other value, because the switch has no case for it and falls through to
     * the code after it.
     */
    public final byte kind;

    /**
     * Kind 0: source holds the SourcePanelArgs, details the PageDatabase, context the MutableIntHolder, and
     * uiState the MutableState whose value is the list of groups.
     */
    public SetupStepContent(SourcePanelArgs channelGroup, MutableState groupsState, MainViewModel fileController, PageDatabase scopeHolder, FocusHandle modifierHolder, MutableIntHolder followState) {
        this.kind = (byte) 0;
        this.source = channelGroup;
        this.uiState = groupsState;
        this.onAction = fileController;
        this.details = scopeHolder;
        this.modifier = modifierHolder;
        this.context = followState;
    }

    /**
     * Kind 1: uiState holds the league, and details and context hold the team-list and
     * followed-team MutableState holders. invoke casts both of those back to MutableState.
     */
    public SetupStepContent(ScoreboardRepository teams, MainViewModel fileController, MutableState leagueState, MutableState teamsState, MutableState followedState, FocusHandle modifierHolder) {
        this.kind = (byte) 1;
        this.source = teams;
        this.onAction = fileController;
        this.uiState = leagueState;
        this.details = teamsState;
        this.context = followedState;
        this.modifier = modifierHolder;
    }

    /**
     * Kind 2: details holds the CoroutineScope passed to the Update now and Try again actions, context the
     * Android Context given to the Open setting action, and uiState the MutableState that supplies the
     * UpdateState.
     */
    public SetupStepContent(UpdateChecker updateInfo, FocusHandle modifierHolder, MainViewModel fileController, MutableState updateState, CoroutineScope updateScope, Context context) {
        this.kind = (byte) 2;
        this.source = updateInfo;
        this.modifier = modifierHolder;
        this.onAction = fileController;
        this.uiState = updateState;
        this.details = updateScope;
        this.context = context;
    }

    /**
     * Typed as Object because its class depends on kind. invoke casts it without checking, so a
     * mismatched pairing fails with ClassCastException.
     */
    public final Object source;

    public final Object details;

    public final Object context;

    /**
     * Passed into the list and grid content builders, and combined with fillMax through
     * FlowCollectors.s for the update panel's main buttons.
     */
    public final FocusHandle modifier;

    /**
     * Passed to every Done, Close, Later, Keep watching and Not now action object, and used in the
     * checks that decide when those objects are rebuilt.
     */
    public final MainViewModel onAction;

    public final MutableState uiState;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        // These values are read once, before the switch, because all three panels use them.
        // nodeFactory is only passed to composer.k inside the layout blocks.
        NodeFactory nodeFactory = LayoutNodeBase.c0;
        MainViewModel fileController = this.onAction;
        kotlin.Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker2 = EmptyMarkers.EMPTY;
        Object extra = this.context;
        Object detail = this.details;
        Object subject = this.source;
        Modifier2 fillMax = EmptyModifier.INSTANCE;
        // Only kinds 0 and 1 have cases, and each returns from inside its case. Every other kind
        // skips the switch and runs the update panel code below it.
        switch (i) {
            case 0: {
                SourcePanelArgs channelGroup = (SourcePanelArgs) subject;
                PageDatabase scopeHolder = (PageDatabase) detail;
                MutableIntHolder followState = (MutableIntHolder) extra;
                Object scope = scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Throws NullPointerException when scopeArg is null; here scope is also given to
                // composer.f just below.
                scope.getClass();
                // When bits 1 and 2 of the flags are both clear, bit 2 is set if composer.f(scope)
                // returns true and bit 1 otherwise. For example, a value of 0 becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when the bits masked by 19 equal 18, as for 18
                // or 50. When composer.inserting returns false, composer.W() runs instead of the body.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    TextComposables.Text("Channel groups", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                    MutableState groupsState = this.uiState;
                    List list = (List) groupsState.getValue();
                    int shownCount = 0;
                    // For an empty list the loop is skipped and shownCount stays 0, so the text
                    // becomes "0 of 0 shown in Live TV from ...".
                    if (list == null || !list.isEmpty()) {
                        // Count the groups that are marked as shown.
                        Iterator it = list.iterator();
                        int count = 0;
                        while (it.hasNext()) {
                            // Each element is cast to TableSpec and its k field is unboxed from
                            // Boolean. A null k would throw NullPointerException at this point.
                            if (((Boolean) ((TableSpec) it.next()).k).booleanValue()) {
                                count++;
                                // Guards against wraparound: past Integer.MAX_VALUE, count turns
                                // negative, and this throws ArithmeticException rather than
                                // showing a wrong total.
                                if (count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        shownCount = count;
                    }
                    // groupsState is read again for the size. With three of five groups marked,
                    // the text starts "3 of 5 shown in Live TV from " and ends with
                    // channelGroup.a.b.
                    TextComposables.Text(shownCount + " of " + ((List) groupsState.getValue()).size() + " shown in Live TV from " + channelGroup.a.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 65534);
                    Modifier2 listModifier = Equality.A(fillMax, 1.0f).K(new ElementConfig(1.0f, false));
                    Arrangement spacing = new Arrangement(2.0f, new ArrangementKind((byte) 4));
                    // The bitwise | makes all three composer checks run even after one returns
                    // true, so their call order stays the same on every pass.
                    boolean listChanged = composer.f(groupsState) | composer.f(fileController) | composer.h(scopeHolder);
                    Object listContent = composer.Q();
                    // An object that is the same reference as EmptyMarkers.EMPTY is always replaced,
                    // so the marker is never cast to OneArgumentFunction and handed to Card.a.
                    if (listChanged || listContent == emptyMarker2) {
                        listContent = new HomeScreenBuilder(groupsState, this.modifier, fileController, scopeHolder, followState);
                        composer.k0(listContent);
                    }
                    // The stored object is cast to OneArgumentFunction. HomeScreenBuilder must satisfy that cast,
                    // or the call throws ClassCastException.
                    Card.a(listModifier, null, null, spacing, null, null, false, null, null, (OneArgumentFunction) listContent, composer, 24576, 1006);
                    Modifier2 doneModifier = Equality.A(fillMax, 1.0f);
                    // The Done action captures only fileController, so that is the only input
                    // checked before it is rebuilt.
                    boolean doneChanged = composer.f(fileController);
                    Object doneAction = composer.Q();
                    if (doneChanged || doneAction == emptyMarker2) {
                        doneAction = new ReturnAction(fileController, (byte) 24);
                        composer.k0(doneAction);
                    }
                    UiComponents.selectableCard("Done", (ClickAction) doneAction, doneModifier, null, true, false, composer, 24966, 40);
                } else {
                    // Reached when composer.inserting returned false. Nothing is drawn, and the case still
                    // returns Unit.INSTANCE.
                    composer.W();
                }
                return unit;
            }
            case 1: {
                ScoreboardRepository teams = (ScoreboardRepository) subject;
                MutableState teamsState = (MutableState) detail;
                MutableState followedState = (MutableState) extra;
                Object scope = scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                scope.getClass();
                // Case 1 adds no bits from scope and masks with 17, so the second argument is
                // false only when bit 4 is set and bit 0 is clear, as for 16.
                if (composer.T(intValue & 1, (intValue & 17) != 16)) {
                    TextComposables.Text("Follow Teams", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                    TextStyle bodyStyle = TextStyles.BodyStyle;
                    TextComposables.Text("Followed teams come first in Sports and on Home, and you get goal alerts while Prism is open.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65534);
                    Arrangement rowSpacing = new Arrangement(6.0f, new ArrangementKind((byte) 4));
                    Insets rowPadding = new Insets(4.0f, 4.0f, 4.0f, 4.0f);
                    // Only teams is checked here. leagueState goes into TeamsAction, but a change
                    // to it alone keeps the TeamsAction already stored.
                    boolean teamsChanged = composer.h(teams);
                    Object rowContent = composer.Q();
                    MutableState leagueState = this.uiState;
                    if (teamsChanged || rowContent == emptyMarker2) {
                        rowContent = new TeamsAction(teams, leagueState, (byte) 1);
                        composer.k0(rowContent);
                    }
                    Card.c(null, null, rowPadding, rowSpacing, null, null, false, null, null, (OneArgumentFunction) rowContent, composer, 24960, 1003);
                    // Read once, before the box, so the null check, the empty check and the grid
                    // builder all see the same list instance.
                    List list = (List) teamsState.getValue();
                    Modifier2 gridModifier = Equality.H(Equality.A(fillMax, 1.0f), 300.0f);
                    BoxPolicy boxPolicy = hn.c(Defaults.l, false);
                    // From here to composer.p(true), one e0 block is built. The hash of
                    // composer.compoundKeyHash, the locals from composer.l() and the modifier from
                    // ComposeUtils2.L are gathered first. Then they are written with boxPolicy
                    // under ComposeUiNodeShortcuts.r, q, s and p.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap localMap = composer.l();
                    Modifier2 materialized = ComposeUtils2.rememberDerived(composer, gridModifier);
                    NodeOwner.COMPANION.getClass();
                    composer.e0();
                    // The T field picks composer.k(nodeFactory) when true and composer.n0()
                    // otherwise. One of the two always follows e0, before the Updater.set writes.
                    if (composer.inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    Updater.set(ComposeUiNodeShortcuts.r, composer, boxPolicy);
                    Updater.set(ComposeUiNodeShortcuts.q, composer, localMap);
                    Integer valueOf = Integer.valueOf(hashCode);
                    Updater.set(ComposeUiNodeShortcuts.s, composer, valueOf);
                    Updater.syncHash(composer);
                    Updater.set(ComposeUiNodeShortcuts.p, composer, materialized);
                    // Null is tested before isEmpty, so a null list never reaches isEmpty. Null
                    // shows the loading text, empty names the league from leagueState, and
                    // anything else builds the grid.
                    if (list == null) {
                        // Each branch calls b0 with its own constant and ends with p(false), so
                        // the calls stay matched whichever branch runs.
                        composer.b0(1378785745);
                        TextComposables.Text("Loading teams\u2026", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65534);
                        composer.p(false);
                    } else if (list.isEmpty()) {
                        composer.b0(1378788106);
                        TextComposables.Text(Strings.concat3("Couldn't load teams for ", ((League) leagueState.getValue()).name, "."), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65534);
                        composer.p(false);
                    } else {
                        composer.b0(-207133761);
                        Spacing columns = new Spacing(3);
                        Arrangement verticalSpacing = new Arrangement(10.0f, new ArrangementKind((byte) 4));
                        Arrangement horizontalSpacing = new Arrangement(10.0f, new ArrangementKind((byte) 4));
                        Insets gridPadding = new Insets(6.0f, 6.0f, 6.0f, 6.0f);
                        // Rebuilt when the check for list, followedState or teams returns true.
                        // leagueState is passed to HomeScreenBuilder but is not part of the check.
                        boolean gridChanged = composer.h(list) | composer.f(followedState) | composer.h(teams);
                        Object gridContent = composer.Q();
                        if (gridChanged || gridContent == emptyMarker2) {
                            gridContent = new HomeScreenBuilder(list, this.modifier, followedState, teams, leagueState, (byte) 8);
                            composer.k0(gridContent);
                        }
                        ListColumn.column(columns, null, null, gridPadding, horizontalSpacing, verticalSpacing, null, false, null, null, (OneArgumentFunction) gridContent, composer, 1772544, 1942);
                        composer.p(false);
                    }
                    // Pairs with the e0 above. In this method, p(true) always follows an e0 block
                    // and p(false) a b0 call.
                    composer.p(true);
                    boolean doneChanged = composer.f(fileController);
                    Object doneAction = composer.Q();
                    if (doneChanged || doneAction == emptyMarker2) {
                        // Each DismissAction built in this method gets a different byte: 0, 1, 2,
                        // 4, 5 and 6.
                        doneAction = new DismissAction(fileController, (byte) 0);
                        composer.k0(doneAction);
                    }
                    UiComponents.selectableCard("Done", (ClickAction) doneAction, null, null, false, false, composer, 6, 60);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
        // The four ComposeUiNodeShortcuts setters get local names because the change list and three button rows all
        // write them in the same order.
        SetterBlock modifierKey = ComposeUiNodeShortcuts.p;
        SetterBlock hashKey = ComposeUiNodeShortcuts.s;
        SetterBlock localsKey = ComposeUiNodeShortcuts.q;
        SetterBlock policyKey = ComposeUiNodeShortcuts.r;
        UpdateChecker updateInfo = (UpdateChecker) subject;
        // updateInfo.getVersionName() fills the "You have" text in the ready state and the "Version" text in the
        // up-to-date state.
        String currentVersion = updateInfo.getVersionName();
        CoroutineScope updateScope = (CoroutineScope) detail;
        Context context = (Context) extra;
        Object scope = scopeArg;
        ComposerImpl composer = (ComposerImpl) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        VerticalAlignment rowAlignment = Defaults.u;
        scope.getClass();
        // Same masking as case 1: the second argument is false only for bit patterns like 16.
        if (composer.T(intValue & 1, (intValue & 17) != 16)) {
            // Read once, so every branch and every action object built below use the same state
            // instance.
            UpdateState updateState = (UpdateState) this.uiState.getValue();
            // Type checks come first. Checking, UpToDate and Current are then matched through
            // Equality.l, and any other value falls to the last branch.
            if (updateState instanceof UpdateState.UpdateAvailable) {
                composer.b0(-1836763722);
                UpdateState.UpdateAvailable updateReady = (UpdateState.UpdateAvailable) updateState;
                // The manifest's version name goes in the title, its notes are the change lines,
                // and forced decides whether the Later button is shown.
                UpdateManifest readyInfo = updateReady.manifest;
                String newVersion = readyInfo.versionName;
                Collection changes = readyInfo.notes;
                TextComposables.Text(Strings.concat3("Prism ", newVersion, " is ready"), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 0, 0, 65534);
                TextComposables.Text(Strings.concat3("You have ", currentVersion, ". Your playlists, favourites and settings stay as they are."), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 65534);
                // An empty collection still calls b0, with another constant, so the p(false) after
                // the if/else always has a matching b0.
                if (!changes.isEmpty()) {
                    composer.b0(-1444715492);
                    ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(4.0f, new ArrangementKind((byte) 4)), Defaults.w, composer, 6);
                    int listHash = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap listLocals = composer.l();
                    Modifier2 listModifier = ComposeUtils2.rememberDerived(composer, fillMax);
                    NodeOwner.COMPANION.getClass();
                    composer.e0();
                    if (composer.inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    Updater.set(policyKey, composer, columnPolicy);
                    Updater.set(localsKey, composer, listLocals);
                    ComposeHelpers.setHashCode(listHash, composer, hashKey, composer);
                    Updater.set(modifierKey, composer, listModifier);
                    composer.b0(-761837972);
                    // At most five change lines are listed.
                    Iterator it = kotlin.collections.CollectionsKt.take(changes, 5).iterator();
                    // Each entry is cast to String, so a non-String element throws
                    // ClassCastException here.
                    while (it.hasNext()) {
                        TextComposables.Text("\u2022  " + (String) it.next(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 65534);
                    }
                    // p(false) pairs with b0(-761837972), and p(true) pairs with the e0 of the
                    // change list.
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.b0(-1838843636);
                }
                composer.p(false);
                // The button row is laid out like the change list, but with rowPolicy built from a
                // 10f Arrangement and Defaults.u.
                RowPolicy rowPolicy = Rows.row(new Arrangement(10.0f, new ArrangementKind((byte) 4)), rowAlignment, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                PersistentHashMap rowLocals = composer.l();
                Modifier2 rowModifier = ComposeUtils2.rememberDerived(composer, fillMax);
                NodeOwner.COMPANION.getClass();
                composer.e0();
                if (composer.inserting) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                Updater.set(policyKey, composer, rowPolicy);
                Updater.set(localsKey, composer, rowLocals);
                ComposeHelpers.setHashCode(rowHash, composer, hashKey, composer);
                Updater.set(modifierKey, composer, rowModifier);
                IconSet typography = Appearance.a;
                IconImage buttonShape = Appearance.f();
                Modifier2 updateModifier = FlowCollectors.s(fillMax, this.modifier);
                // Rebuilt when composer.h returns true for updateScope, updateInfo or the state
                // itself. A new UpdateReady instance can therefore replace the stored action.
                boolean updateChanged = composer.h(updateScope) | composer.h(updateInfo) | composer.h(updateState);
                Object updateAction = composer.Q();
                if (updateChanged || updateAction == emptyMarker2) {
                    // Receives updateReady, the already cast form of updateState, along with the
                    // scope and updateInfo.
                    updateAction = new UpdateAction(updateScope, updateInfo, updateReady, (byte) 21);
                    composer.k0(updateAction);
                }
                UiComponents.selectableCard("Update now", (ClickAction) updateAction, updateModifier, buttonShape, true, false, composer, 24582, 32);
                // Later is added only when readyInfo.forced is false. The else branch still calls b0,
                // so the p(false) that follows stays matched.
                if (!readyInfo.forced) {
                    composer.b0(1640316882);
                    boolean laterChanged = composer.h(updateInfo) | composer.h(updateState) | composer.f(fileController);
                    Object laterAction = composer.Q();
                    if (laterChanged || laterAction == emptyMarker2) {
                        laterAction = new UpdateAction(updateInfo, updateReady, fileController, (byte) 22);
                        composer.k0(laterAction);
                    }
                    UiComponents.selectableCard("Later", (ClickAction) laterAction, null, null, false, false, composer, 6, 60);
                } else {
                    composer.b0(-692591568);
                }
                // These three calls pair, in order, with the Later or placeholder b0, the row's
                // e0, and b0(-1836763722) from the start of this state.
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else if (updateState instanceof DownloadProgress) {
                composer.b0(-1835859173);
                TextComposables.Text("Downloading Prism ".concat(((DownloadProgress) updateState).release.versionName), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 0, 0, 65534);
                // DownloadProgress.percent is shown with a percent sign, so 42 becomes "42%".
                TextComposables.Text(((DownloadProgress) updateState).percent + "%", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 0, 0, 65534);
                Modifier2 keepModifier = FlowCollectors.s(fillMax, this.modifier);
                boolean keepChanged = composer.f(fileController);
                Object keepAction = composer.Q();
                if (keepChanged || keepAction == emptyMarker2) {
                    keepAction = new DismissAction(fileController, (byte) 5);
                    composer.k0(keepAction);
                }
                UiComponents.selectableCard("Keep watching", (ClickAction) keepAction, keepModifier, null, false, false, composer, 6, 56);
                composer.p(false);
            } else if (updateState instanceof UpdateState.NeedsInstallPermission) {
                composer.b0(-1835528651);
                TextComposables.Text("One switch first", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                TextComposables.Text("Your TV asks before an app can install updates. Turn on \"Install unknown apps\" (or \"Allow from this source\") for Prism, then press Back. The update continues by itself.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 6, 0, 65534);
                RowPolicy rowPolicy = Rows.row(new Arrangement(10.0f, new ArrangementKind((byte) 4)), rowAlignment, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                PersistentHashMap rowLocals = composer.l();
                Modifier2 rowModifier = ComposeUtils2.rememberDerived(composer, fillMax);
                NodeOwner.COMPANION.getClass();
                composer.e0();
                if (composer.inserting) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                Updater.set(policyKey, composer, rowPolicy);
                Updater.set(localsKey, composer, rowLocals);
                ComposeHelpers.setHashCode(rowHash, composer, hashKey, composer);
                Updater.set(modifierKey, composer, rowModifier);
                Modifier2 settingModifier = FlowCollectors.s(fillMax, this.modifier);
                // The Open setting action captures updateInfo and the Context held in the context
                // field. It is rebuilt when composer.h returns true for either.
                boolean settingChanged = composer.h(updateInfo) | composer.h(context);
                Object settingAction = composer.Q();
                if (settingChanged || settingAction == emptyMarker2) {
                    settingAction = new SessionToken(updateInfo, context, (byte) 20);
                    composer.k0(settingAction);
                }
                UiComponents.selectableCard("Open setting", (ClickAction) settingAction, settingModifier, null, true, false, composer, 24582, 40);
                // Not now captures updateInfo and fileController, so only those two are checked.
                boolean notNowChanged = composer.h(updateInfo) | composer.f(fileController);
                Object notNowAction = composer.Q();
                if (notNowChanged || notNowAction == emptyMarker2) {
                    notNowAction = new SessionToken(updateInfo, fileController, (byte) 21);
                    composer.k0(notNowAction);
                }
                UiComponents.selectableCard("Not now", (ClickAction) notNowAction, null, null, false, false, composer, 6, 60);
                // p(true) pairs with the row's e0, and p(false) with b0(-1835528651).
                composer.p(true);
                composer.p(false);
            } else if (updateState instanceof UpdateState.ReadyToInstall) {
                composer.b0(-1834869684);
                TextComposables.Text("Installing\u2026", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                TextComposables.Text("Choose Update on the next screen. Prism reopens on the new version.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BodyStyle, composer, 6, 0, 65534);
                Modifier2 closeModifier = FlowCollectors.s(fillMax, this.modifier);
                boolean closeChanged = composer.f(fileController);
                Object closeAction = composer.Q();
                if (closeChanged || closeAction == emptyMarker2) {
                    closeAction = new DismissAction(fileController, (byte) 6);
                    composer.k0(closeAction);
                }
                UiComponents.selectableCard("Close", (ClickAction) closeAction, closeModifier, null, false, false, composer, 6, 56);
                composer.p(false);
            } else if (updateState instanceof UpdateState.Error) {
                composer.b0(-1834532745);
                TextComposables.Text("Update didn't finish", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                UpdateState.Error failed = (UpdateState.Error) updateState;
                String message = failed.message;
                TextStyle bodyStyle = TextStyles.BodyStyle;
                TextComposables.Text(message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyleCopy.a(bodyStyle, -106609678221312L, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534);
                RowPolicy rowPolicy = Rows.row(new Arrangement(10.0f, new ArrangementKind((byte) 4)), rowAlignment, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                PersistentHashMap rowLocals = composer.l();
                Modifier2 rowModifier = ComposeUtils2.rememberDerived(composer, fillMax);
                NodeOwner.COMPANION.getClass();
                composer.e0();
                if (composer.inserting) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                Updater.set(policyKey, composer, rowPolicy);
                Updater.set(localsKey, composer, rowLocals);
                ComposeHelpers.setHashCode(rowHash, composer, hashKey, composer);
                Updater.set(modifierKey, composer, rowModifier);
                // With failed.manifest present, retry is an UpdateAction that carries the failed state.
                // Otherwise it is a RetryAction built only from updateScope and updateInfo, which
                // is why its check leaves out updateState.
                if (failed.manifest != null) {
                    composer.b0(-393825507);
                    Modifier2 retryModifier = FlowCollectors.s(fillMax, this.modifier);
                    boolean retryChanged = composer.h(updateScope) | composer.h(updateInfo) | composer.h(updateState);
                    Object retryAction = composer.Q();
                    if (retryChanged || retryAction == emptyMarker2) {
                        retryAction = new UpdateAction(updateScope, updateInfo, failed, (byte) 19);
                        composer.k0(retryAction);
                    }
                    UiComponents.selectableCard("Try again", (ClickAction) retryAction, retryModifier, null, true, false, composer, 24582, 40);
                } else {
                    composer.b0(-393660184);
                    Modifier2 retryModifier = FlowCollectors.s(fillMax, this.modifier);
                    boolean retryChanged = composer.h(updateScope) | composer.h(updateInfo);
                    Object retryAction = composer.Q();
                    if (retryChanged || retryAction == emptyMarker2) {
                        retryAction = new RetryAction(updateScope, updateInfo);
                        composer.k0(retryAction);
                    }
                    UiComponents.selectableCard("Try again", (ClickAction) retryAction, retryModifier, null, true, false, composer, 24582, 40);
                }
                // Pairs with the b0 of whichever retry branch ran; Close is then added within the
                // same e0 block.
                composer.p(false);
                boolean closeChanged = composer.f(fileController);
                Object closeAction = composer.Q();
                if (closeChanged || closeAction == emptyMarker2) {
                    closeAction = new DismissAction(fileController, (byte) 1);
                    composer.k0(closeAction);
                }
                UiComponents.selectableCard("Close", (ClickAction) closeAction, null, null, false, false, composer, 6, 60);
                // p(true) pairs with the row's e0, and p(false) with b0(-1834532745).
                composer.p(true);
                composer.p(false);
            } else if (Equality.areEqual(updateState, UpdateState.Checking.INSTANCE)) {
                composer.b0(-1833853039);
                TextComposables.Text("Checking for updates\u2026", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                Modifier2 closeModifier = FlowCollectors.s(fillMax, this.modifier);
                boolean closeChanged = composer.f(fileController);
                Object closeAction = composer.Q();
                if (closeChanged || closeAction == emptyMarker2) {
                    closeAction = new DismissAction(fileController, (byte) 2);
                    composer.k0(closeAction);
                }
                UiComponents.selectableCard("Close", (ClickAction) closeAction, closeModifier, null, false, false, composer, 6, 56);
                composer.p(false);
            } else if (Equality.areEqual(updateState, UpdateState.UpToDate.INSTANCE) || Equality.areEqual(updateState, UpdateState.Idle.INSTANCE)) {
                composer.b0(-1833605504);
                TextComposables.Text("Prism is up to date", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
                TextComposables.Text(Strings.concat3("Version ", currentVersion, "."), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyleCopy.a(TextStyles.BodyStyle, -58316619268489216L, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534);
                Modifier2 closeModifier = FlowCollectors.s(fillMax, this.modifier);
                boolean closeChanged = composer.f(fileController);
                Object closeAction = composer.Q();
                if (closeChanged || closeAction == emptyMarker2) {
                    closeAction = new DismissAction(fileController, (byte) 4);
                    composer.k0(closeAction);
                }
                UiComponents.selectableCard("Close", (ClickAction) closeAction, closeModifier, null, false, false, composer, 6, 56);
                composer.p(false);
            } else {
                // Any state not handled above adds no content. b0 and p(false) still pair, and
                // unit becomes null, so the method returns null.
                composer.b0(-1444723153);
                composer.p(false);
                Logs.reset();
                unit = null;
            }
        } else {
            composer.W();
        }
        return unit;
    }
}
