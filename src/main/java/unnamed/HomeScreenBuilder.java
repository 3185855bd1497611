/*
 * Bundles five untyped slots and a kind byte into one Invokable whose resume runs one of nine
 * behaviours: hooking an activity-result callback into a registry, setting up a text input
 * connection, filling the home, playlist, settings, browser and section lists, summing flow-row
 * sizes, and drawing a text cursor. Each constructor writes its arguments into the slots first
 * through fifth, and resume casts those slots back by kind, so a constructor's slot order must
 * match the casts in its case. The argument to resume is the receiver for that kind, such as a
 * LazyListScope, MeasureScope or DrawScope. The fields are final, so every change lands in the
 * slot objects or the argument.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class HomeScreenBuilder implements Invokable {
    /**
     * Selects the branch of resume; any value other than 0 to 8 falls through to the cursor
     * drawing in the default branch.
     */
    public final byte kind;
    public final Object first, second, third, fourth, fifth;

    /**
     * General form for kinds whose slots are filled in plain order; the caller must give values of
     * the types that case casts to, or resume fails with a ClassCastException.
     */
    public HomeScreenBuilder(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always builds kind 3, with the slots in the order case 3 reads them: size list, counter, row
     * list, owner and flow layout.
     */
    public HomeScreenBuilder(ArrayList arrayList, IntRef counter, List list, Owner owner, int i, FlowLayout flowLayout) {
        this.kind = (byte) 3;
        this.first = arrayList;
        this.second = counter;
        this.third = list;
        this.fourth = owner;
        this.fifth = flowLayout;
    }

    /**
     * The state goes into fifth while the next two arguments fill third and fourth, matching cases
     * such as 5 and 6 that read a MutableState from fifth.
     */
    public HomeScreenBuilder(Object first, Object second, MutableState mutableState, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = mutableState;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always kind 2; case 2 reads fifth as the followed-teams state and fourth as the events
     * state, so the two MutableState arguments must come in that order.
     */
    public HomeScreenBuilder(ActiveUser homeData, MainViewModel mainViewModel, Modifier2 modifier, MutableState mutableState, MutableState mutableState2) {
        this.kind = (byte) 2;
        this.first = homeData;
        this.second = mainViewModel;
        this.third = modifier;
        this.fifth = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * Always kind 4; the state in fifth supplies the list items that case 4 reads.
     */
    public HomeScreenBuilder(MutableState state, FocusHandle modifier, MainViewModel mainViewModel, PageDatabase pageDatabase, MutableIntHolder refreshPref) {
        this.kind = (byte) 4;
        this.fifth = state;
        this.first = modifier;
        this.second = mainViewModel;
        this.third = pageDatabase;
        this.fourth = refreshPref;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Object fifth = this.fifth;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) first;
                Registry registry = (Registry) second;
                String key = (String) third;
                Callback callback = (Callback) fourth;
                // Wraps the MutableState from fifth so that results for this key are delivered
                // into it.
                ResultSlot resultSlot = new ResultSlot((MutableState) fifth, (byte) 0);
                Bundle bundle = registry.bundle;
                // The key is registered before its entry is stored, and results already waiting
                // are then handed straight to the new slot.
                registry.register(key);
                registry.entries.put(key, new PendingEntry(resultSlot, callback));
                // Hand over results that arrived before this registration.
                LinkedHashMap pendingResults = registry.results;
                if (pendingResults.containsKey(key)) {
                    Object pending = pendingResults.get(key);
                    // Removing the pending result before delivering it means each result reaches
                    // the slot only once.
                    pendingResults.remove(key);
                    resultSlot.deliver(pending);
                }
                // A result can also be saved in the registry bundle under the same key; it is
                // removed and rebuilt from its intent and index, so it too is delivered only once.
                ActivityResult activityResult = (ActivityResult) BaseModel.readParcelable(bundle, key, ActivityResult.class);
                if (activityResult != null) {
                    bundle.remove(key);
                    resultSlot.deliver(new ActivityResult(activityResult.intent, activityResult.index));
                }
                // The launcher stored on the holder reuses the same registry, key and callback.
                resultHolder.launcher = new RegistryLauncher(registry, key, callback, (byte) 1);
                return new DisposableResult(resultHolder, (byte) 0);
            case 1:
                yy2 screenState = (yy2) first;
                TextInputServiceAdapter session = (TextInputServiceAdapter) second;
                zw0 imeOptions = (zw0) third;
                OneArgumentFunction inputCallback = (OneArgumentFunction) fourth;
                OneArgumentFunction keyboardCallback = (OneArgumentFunction) fifth;
                PrismInputConnectionFactory connectionFactory = (PrismInputConnectionFactory) arg;
                LegacyTextInputNode entry = session.textInputModifierNode;
                // The screen state, IME options and both callbacks are always set; the fields
                // taken from the session entry below all become null when the entry is null.
                connectionFactory.textFieldValue = screenState;
                connectionFactory.imeAction = imeOptions;
                connectionFactory.inputCallback = inputCallback;
                connectionFactory.keyboardCallback = keyboardCallback;
                z83 preDeviceKeyboardEvent = null;
                connectionFactory.editProcessor = entry != null ? entry.legacyTextFieldState : null;
                connectionFactory.textFieldState = entry != null ? entry.textFieldSelectionManager : null;
                if (entry != null) {
                    preDeviceKeyboardEvent = (z83) UiHelpers.readCompositionLocal(entry, Locals.imeOptionsKey);
                }
                connectionFactory.imeOptionsState = preDeviceKeyboardEvent;
                return unit;
            case 2:
                ActiveUser homeData = (ActiveUser) first;
                MainViewModel mainViewModel = (MainViewModel) second;
                Modifier2 modifier = (Modifier2) third;
                MutableState teamsState = (MutableState) fifth;
                MutableState eventsState = (MutableState) fourth;
                ListItems lazyListScope = (ListItems) arg;
                // The hero item always comes first, with the banner after it only when
                // homeData.homeBanner is non-null.
                lazyListScope.item("hero", "hero", new ComposableLambda(-584427002, true, new ScreenLambda(mainViewModel, homeData, modifier, (byte) 1)));
                Ad ad = homeData.homeBanner;
                if (ad != null) {
                    lazyListScope.item("banner", "banner", new ComposableLambda(1849542264, true, new BannerLambda(ad, mainViewModel, modifier)));
                }
                Iterable follows = (List) teamsState.getValue();
                // Builds the ids of the followed teams into a set, so the filter below tests
                // membership instead of walking the follow list for each event.
                List teamIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(follows, 10));
                for (FollowedTeam followedTeam : (Iterable<FollowedTeam>) follows) {
                    teamIdList.add(followedTeam.id);
                }
                Set set = CollectionsKt.toSet(teamIdList);
                Iterable allEvents = (List) eventsState.getValue();
                List teamEvents = new ArrayList();
                for (Object next : allEvents) {
                    Match event = (Match) next;
                    // Keeps events that involve at least one followed team and are not of type
                    // POST. Example: follows A and B, events e1 (A, LIVE), e2 (C, LIVE), e3 (B,
                    // POST) keep only e1.
                    if (event.involves(set) && event.status != MatchStatus.POST) {
                        teamEvents.add(next);
                    }
                }
                Collection yourTeams = CollectionsKt.take(teamEvents, 8);
                // The events state is read a second time, and this pass keeps every LIVE event
                // whatever its teams; in the example above it keeps e1 and e2.
                Iterable liveCandidates = (List) eventsState.getValue();
                List liveEvents = new ArrayList();
                for (Object next2 : liveCandidates) {
                    if (((Match) next2).status == MatchStatus.LIVE) {
                        liveEvents.add(next2);
                    }
                }
                Collection shownEvents = CollectionsKt.take(liveEvents, 8);
                // Followed teams win over the general live list when they have events.
                if (!yourTeams.isEmpty()) {
                    shownEvents = yourTeams;
                }
                // No row is added when both lists are empty. In the example the row is titled Your
                // Teams, subtitled live and next, and shows e1; with no followed-team events it
                // would be Live Sports, on now, with e1 and e2.
                if (!shownEvents.isEmpty()) {
                    Lists.addRow(lazyListScope, !yourTeams.isEmpty() ? "Your Teams" : "Live Sports", !yourTeams.isEmpty() ? "live and next" : "on now", new ActionLambda(shownEvents, mainViewModel, set, (byte) 11));
                }
                // The shelf rows follow in a fixed order, and each appears only when its list is
                // non-empty; the ShelfRow kind byte 0 to 4 selects which homeData list it shows.
                if (!homeData.featured.isEmpty()) {
                    Lists.addRow(lazyListScope, "Continue Watching", "pick up where you stopped", new ShelfRow(homeData, mainViewModel, (byte) 0));
                }
                if (!((List) homeData.recent).isEmpty()) {
                    Lists.addRow(lazyListScope, "Recently Watched", "hold Select to remove", new ShelfRow(homeData, mainViewModel, (byte) 1));
                }
                if (!homeData.livePage.isEmpty()) {
                    Lists.addRow(lazyListScope, "Favorites", "your channels", new ShelfRow(homeData, mainViewModel, (byte) 2));
                }
                if (!((List) homeData.movies).isEmpty()) {
                    Lists.addRow(lazyListScope, "Movies", "recently added", new ShelfRow(homeData, mainViewModel, (byte) 3));
                }
                if (!((List) homeData.series).isEmpty()) {
                    Lists.addRow(lazyListScope, "Series", "recently added", new ShelfRow(homeData, mainViewModel, (byte) 4));
                }
                return unit;
            case 3:
                ArrayList sizes = (ArrayList) first;
                IntRef counter = (IntRef) second;
                List rows = (List) third;
                Owner owner = (Owner) fourth;
                FlowLayout flowLayout = (FlowLayout) fifth;
                MeasureScope measureScope = (MeasureScope) arg;
                // A null offsets object counts as zero positions, so total stays 0 and 0 is still
                // recorded for this row.
                PackedSizeList offsets = measureScope.sizes;
                int total = 0;
                int offsetCount;
                if (offsets != null) {
                    offsetCount = offsets.size();
                } else {
                    offsetCount = 0;
                }
                for (int position = 0; position < offsetCount; position++) {
                    cu1 orientation = flowLayout.orientation;
                    PackedSizeList rowOffsets = measureScope.sizes;
                    if (orientation == cu1.Vertical) {
                        // Each offset packs two 32-bit values in one long; vertical layouts add
                        // the low half and other layouts add the high half. Example: a packed
                        // value with high half 120 and low half 40 adds 40 when vertical and 120
                        // otherwise.
                        total += (int) (4294967295L & (rowOffsets != null ? rowOffsets.get(position) : 0L));
                    } else {
                        total += (int) ((rowOffsets != null ? rowOffsets.get(position) : 0L) >> 32);
                    }
                }
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // The counter is compared before it is bumped, so calls that have not yet reached
                // rows.size() only increment it, and the call that finds it equal reports. That
                // call does not increment it.
                if (counter.value == rows.size()) {
                    // When owner or sizes is null, nothing is reported and the counter is left
                    // unchanged.
                    if (!(owner == null || sizes == null)) {
                        Invokable sizeCallback = owner.callback;
                        int count = sizes.size();
                        int max = Integer.MIN_VALUE;
                        for (int position = 0; position < count; position++) {
                            max = Math.max(max, ((Number) sizes.get(position)).intValue());
                        }
                        // Integer.MIN_VALUE remains only when sizes is empty, and then no callback
                        // is made. Example: sizes 30, 55 and 42 give a callback with 55.
                        if (max != Integer.MIN_VALUE) {
                            sizeCallback.invoke(max);
                        }
                    }
                } else {
                    counter.value++;
                }
                return unit;
            case 4:
                MutableState itemsState = (MutableState) fifth;
                FocusHandle listModifier = (FocusHandle) first;
                MainViewModel listViewModel = (MainViewModel) second;
                PageDatabase pageDatabase = (PageDatabase) third;
                MutableIntHolder refreshPref = (MutableIntHolder) fourth;
                ListItems listScope = (ListItems) arg;
                // The state is read once, and the count, keys, content types and content all use
                // that same list, so they agree on every index.
                List items = (List) itemsState.getValue();
                listScope.items(items.size(), new ItemKeys(new IconDrawFunction((byte) 14), items, (byte) 18), new ContentTypes(items, (byte) 8), new ComposableLambda(802480018, true, new ListItemContent(items, listModifier, listViewModel, pageDatabase, itemsState, refreshPref)));
                return unit;
            case 5:
                TypedHolder typedHolder = (TypedHolder) first;
                MutableIntHolder settingsPref = (MutableIntHolder) second;
                ScoreboardRepository headers = (ScoreboardRepository) third;
                MainViewModel settingsViewModel = (MainViewModel) fourth;
                MutableState settingsState = (MutableState) fifth;
                ListItems settingsScope = (ListItems) arg;
                // Items appear in the order they are added: fixed list items from
                // PlaylistComposables separate groups of AlertSettingsRow kinds 0 to 6, with
                // ScreenLambda kinds 3 and 4 and a HeaderLambda at the end.
                settingsScope.item(null, PlaylistComposables.listItemLambda1);
                settingsScope.item(null, new ComposableLambda(1833749534, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 0)));
                settingsScope.item(null, new ComposableLambda(-1514050819, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 1)));
                settingsScope.item(null, new ComposableLambda(-566883876, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 2)));
                settingsScope.item(null, PlaylistComposables.listItemLambda2);
                settingsScope.item(null, new ComposableLambda(1327450010, true, new ScreenLambda(typedHolder, headers, settingsPref, (byte) 3)));
                settingsScope.item(null, new ComposableLambda(-2020350343, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 3)));
                settingsScope.item(null, PlaylistComposables.listItemLambda3);
                settingsScope.item(null, new ComposableLambda(-126016457, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 4)));
                settingsScope.item(null, new ComposableLambda(821150486, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 5)));
                settingsScope.item(null, new ComposableLambda(-441783140, true, new AlertSettingsRow(typedHolder, settingsPref, (byte) 6)));
                settingsScope.item(null, new ComposableLambda(505383803, true, new ScreenLambda(headers, settingsViewModel, settingsState, (byte) 4)));
                settingsScope.item(null, PlaylistComposables.listItemLambda4);
                settingsScope.item(null, new ComposableLambda(-1895249607, true, new HeaderLambda(headers, (byte) 7)));
                return unit;
            case 6:
                MainViewModel browserViewModel = (MainViewModel) first;
                PrismPreferences preferences = (PrismPreferences) second;
                MutableState headerState = (MutableState) fifth;
                MutableState listState = (MutableState) third;
                PageDatabase browserDatabase = (PageDatabase) fourth;
                ListItems browserScope = (ListItems) arg;
                // Three fixed items come first (toggle, refresh, search), then one item for each
                // entry of the list state read once below.
                browserScope.item(null, new ComposableLambda(531266484, true, new ToggleLambda(browserViewModel, (byte) 5)));
                browserScope.item(null, new ComposableLambda(-1366928469, true, new RefreshLambda(browserViewModel, preferences, headerState)));
                browserScope.item(null, new ComposableLambda(-643638036, true, new SearchLambda(listState, (byte) 0)));
                List listItems = (List) listState.getValue();
                browserScope.items(listItems.size(), new ItemKeys(new ItemKeyFn((byte) 15), listItems, (byte) 24), new ContentTypes(listItems, (byte) 14), new ComposableLambda(802480018, true, new RowLambda(listItems, browserViewModel, browserDatabase, (byte) 0)));
                return unit;
            case 7:
                ArrayList liveNow = (ArrayList) first;
                MainViewModel sectionViewModel = (MainViewModel) second;
                Set sectionSet = (Set) third;
                ArrayList upcoming = (ArrayList) fourth;
                List results = (List) fifth;
                SectionScope sectionScope = (SectionScope) arg;
                // Only the Live now section passes true as the final flag; Upcoming and Results
                // pass false.
                Sections.addSection(sectionScope, "Live now", liveNow, sectionViewModel, sectionSet, true);
                Sections.addSection(sectionScope, "Upcoming", upcoming, sectionViewModel, sectionSet, false);
                Sections.addSection(sectionScope, "Results", results, sectionViewModel, sectionSet, false);
                return unit;
            case 8:
                List entries = (List) first;
                FocusHandle entriesModifier = (FocusHandle) second;
                MutableState primaryState = (MutableState) fifth;
                ScoreboardRepository entriesHeaders = (ScoreboardRepository) third;
                MutableState secondaryState = (MutableState) fourth;
                SectionScope entriesScope = (SectionScope) arg;
                // The entries list goes into the item content twice, once for each of its first
                // two parameters.
                entriesScope.items(entries.size(), new ItemKeys(new ItemKeyFn((byte) 20), entries, (byte) 29), new ContentTypes(entries, (byte) 17), new ComposableLambda(-1117249557, true, new ListItemContent(entries, entries, entriesModifier, primaryState, entriesHeaders, secondaryState)));
                return unit;
            default:
                SessionGate sessionGate = (SessionGate) first;
                LayoutInfo layoutInfo = (LayoutInfo) second;
                ScreenState textState = (ScreenState) third;
                Geometry geometry = (Geometry) fourth;
                Brush brush = (Brush) fifth;
                DrawScope drawScope = (DrawScope) arg;
                // begin is called before anything else is drawn; when the counter value is 0,
                // nothing more is drawn.
                drawScope.begin();
                float value = sessionGate.counter.value();
                if (value != 0.0f) {
                    // The high 32 bits of the selection are mapped through the layout to a
                    // character index; when there is no current geometry, a zero rectangle is used
                    // instead.
                    int charIndex = layoutInfo.indexAt((int) (textState.selection >> 32));
                    TextLayoutProxy current = geometry.current();
                    Rect rect;
                    if (current != null) {
                        rect = current.shape.boundsAt(charIndex);
                    } else {
                        rect = new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // The stroke is 2 units converted to pixels, rounded down and kept at least 1
                    // pixel, so a density below 0.5 still gives a visible line.
                    float strokeWidth = (float) Math.floor((double) drawScope.toPx(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    // x starts half a stroke to the right of the character's left edge and is
                    // clamped to the drawable width, which is read as a float from the high 32
                    // bits of the packed size. The lower bound is applied last, so it wins when
                    // the width is narrower than one stroke.
                    float x = rect.left + (strokeWidth / 2.0f);
                    float maxX = Float.intBitsToFloat((int) (drawScope.size.packed() >> 32)) - (strokeWidth / 2.0f);
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < strokeWidth / 2.0f) {
                        x = strokeWidth / 2.0f;
                    }
                    // Odd widths sit on a half pixel, even widths on a whole one.
                    if (((int) strokeWidth) % 2 == 1) {
                        // Example: stroke 3 and left edge 10.2 give x 11.7, then 11.5; stroke 2
                        // and left edge 10.2 give 11.2, which rounds to 11.
                        x = ((float) Math.floor((double) x)) + 0.5f;
                    } else {
                        x = (float) Math.rint((double) x);
                    }
                    // Start and end points are packed as x in the high 32 bits and rect.top or
                    // rect.bottom in the low 32 bits, giving a vertical line the height of the
                    // character box.
                    drawScope.drawTrack(brush, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(rect.top) & 4294967295L), ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(rect.bottom) & 4294967295L), strokeWidth, value);
                }
                return unit;
        }
    }
}
