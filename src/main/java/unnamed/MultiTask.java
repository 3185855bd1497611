/*
 * Bundles a byte tag and three untyped arguments into one ClickAction, so many small callbacks
 * share a single class. invoke switches on the tag, casts first, second and third to the types
 * that branch expects, and runs it. Most branches return Unit.INSTANCE, while the export,
 * lookup, bounds, controller and span branches yield a computed value. Several branches start work
 * with CoroutineLauncher.launch and then change dialog state on MainViewModel at once, without
 * waiting for the launched block. Any throwable, including a ClassCastException from a tag paired
 * with the wrong arguments, leaves invoke unchecked through sneakyThrow.
 */
package unnamed;

import android.database.Cursor;
import android.util.JsonWriter;
import android.view.View;

import java.io.BufferedWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public class MultiTask implements ClickAction {
    /**
     * Selects the branch in invoke; any value without its own case falls to the default branch,
     * which detaches view listeners.
     */
    public final byte type;
    /**
     * Arguments whose types depend on type; they are set once in the constructor and cast again on
     * every invoke.
     */
    public final Object first, second, third;

    /**
     * Fixes the tag to 3, the branch that replays a change list on the composer; the context
     * argument is not stored.
     */
    public MultiTask(final Composer first, final ChangeList second, final ReferenceMap third, final ParentContext context) {
        type = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The caller must pair type with arguments of the types its branch casts to, or invoke fails
     * with a ClassCastException.
     */
    public MultiTask(final Object first, final Object second, final Object third, final byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            return switch (type) {
                case 21 -> {
                    final var scope = (CoroutineScope) first;
                    final var updates = (UpdateChecker) second;
                    final var offer = (UpdateState.UpdateAvailable) third;
                    CoroutineLauncher.launch(scope, null,
                            new ScoreboardLambda(updates, offer, null, (byte) 27), 3);
                    yield Unit.INSTANCE;
                }
                case 0 -> {
                    final var batch = (BatchScope) first;
                    final var owner = (CounterOwner) second;
                    final var entry = (TaggedEntry) third;
                    batch.finish();
                    final AtomicInteger counter = (TaggedCounter) owner.counter;
                    final int tag = entry.tag;
                    int current;
                    // Decrements the counter only while bits 27..30 hold the entry's tag
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                    yield Unit.INSTANCE;
                }
                case 9 -> {
                    MediaItem channelItem = (MediaItem) first;
                    MainViewModel viewModel = (MainViewModel) second;
                    GroupItem groupItem = (GroupItem) third;

                    // A null channel queues nothing, and the branch still returns Unit.
                    if (channelItem != null) {
                        // An id of -3 marks the special case. Ids at or below -1001 carry an
                        // offset of -1000 - id, so -1001 gives 1 and -1005 gives 5. Any other id,
                        // or a null group, leaves offset null.
                        final boolean isSpecial = groupItem != null && groupItem.id == -3L;
                        Long offset = null;
                        if (groupItem != null && groupItem.id <= -1001L) {
                            offset = -1000L - groupItem.id;
                        }
                        final String label = groupItem != null ? groupItem.name : null;
                        viewModel.pendingDialogs.add(new GroupInfo(channelItem, isSpecial, offset, label));
                    }
                    yield Unit.INSTANCE;
                }
                case 14 -> {
                    AppContainer container = (AppContainer) first;
                    Playlist playlist = (Playlist) second;
                    final var viewModel = (MainViewModel) third;
                    container.repository().delete(playlist);
                    viewModel.dismissDialog();
                    yield Unit.INSTANCE;
                }
                case 15 -> {
                    AppContainer container = (AppContainer) first;
                    final var state = (ImportResult) second;
                    final var main = (MainViewModel) third;
                    final var flow = container.repository().status;
                    // Status falls back to idle unless a busy status is set, so an operation still
                    // running keeps its status.
                    if (!(flow.getValue() instanceof StatusUpdate)) flow.updateState(null, IdleStatus.INSTANCE);
                    // state must be an ImportDone here; the cast throws for any other
                    // ImportResult. When showNotice is set, the current dialog is dismissed first
                    // and the notice is queued after it.
                    if (((ImportDone) state).showNotice) {
                        final var dlg = new NoticeDialog(0);
                        main.dismissDialog();
                        main.pendingDialogs.add(dlg);
                    } else {
                        main.dismissDialog();
                    }
                    yield Unit.INSTANCE;
                }
                case 16 -> {
                    TypedHolder prefs = (TypedHolder) first;
                    final var model = (ScoreboardRepository) second;
                    final var dialogRender = (MutableIntHolder) third;
                    // Writes the negation of the current value, so each call flips the flag. The
                    // render counter then goes up by one, for example from 4 to 5.
                    final var newValue = !prefs.isF1AlertEnabled();
                    ((PrismPreferences) prefs.primary).putBoolean("alert.f1", newValue);
                    CoroutineLauncher.launch(model.scope, null, new ActionBlock(model, null, (byte) 7), 3);
                    dialogRender.set(dialogRender.get() + 1);
                    yield Unit.INSTANCE;
                }
                case 20 -> {
                    final MainViewModel viewModel = (MainViewModel) first;
                    final var scope = (CoroutineScope) second;
                    final var s = (UpdateChecker) third;
                    // The checking dialog is queued before the check is launched, so it is already
                    // pending when the coroutine starts.
                    viewModel.pendingDialogs.add(CheckingDialog.INSTANCE);
                    CoroutineLauncher.launch(scope, null, new UpdateCheckTask(s, null, (byte) 0), 3);
                    yield Unit.INSTANCE;
                }
                case 19 -> {
                    final var scope = (CoroutineScope) first;
                    final var centralList = (UpdateChecker) second;
                    final var sb = (UpdateState.Error) third;
                    CoroutineLauncher.launch(scope, null, new ScoreboardLambda(centralList, sb, null, (byte) 28), 3);
                    yield Unit.INSTANCE;
                }
                case 17 -> {
                    SettingsController model = (SettingsController) first;
                    SettingsEntry playlist = (SettingsEntry) second;
                    SettingsPatch settings = (SettingsPatch) third;
                    model.apply(playlist.value, settings);
                    yield Unit.INSTANCE;
                }
                case 18 -> {
                    final var vm = (MainViewModel) first;
                    final var pendingItem = (MediaItem) second;
                    // The state value is read as any Number and converted with longValue, so both
                    // an Integer and a Long work.
                    final long target = ((Number) ((MutableState) third).getValue()).longValue();
                    vm.enqueueItem(pendingItem, target);
                    yield Unit.INSTANCE;
                }
                case 22 -> {
                    final var skip = (UpdateChecker) first;
                    final var pendingState = (UpdateState.UpdateAvailable) second;
                    final var vm = (MainViewModel) third;
                    final long skippedVersion = pendingState.manifest.versionCode;
                    skip.prefs.edit().putLong("skipped", skippedVersion).apply();
                    vm.dismissDialog();
                    yield Unit.INSTANCE;
                }
                case 7 -> {
                    final var writer = (BufferedWriter) first;
                    PageDatabase db = (PageDatabase) second;
                    Map<String, String> settings = (Map<String, String>) third;

                    // Export layout: the app name and version 1, a playlists array of objects, one
                    // array per entry of DatabaseSyncKt.syncTables holding each row as a
                    // positional array, and then a settings object of string pairs. Each cursor
                    // and the writer are closed explicitly on success. On failure they are closed
                    // through CursorUtils.closeFinally before the throwable is rethrown.
                    final JsonWriter json = new JsonWriter(writer);
                    final JsonWriter result;
                    try {
                        // A non-empty indent makes JsonWriter put each value on its own line.
                        json.setIndent(" ");
                        json.beginObject();
                        json.name("app").value("Prism Android TV");
                        json.name("version").value(1L);
                        json.name("playlists").beginArray();
                        // Rows are ordered by id, so repeated exports of the same data list
                        // playlists in the same order.
                        final Cursor playlistCursor = db.readable().rawQuery("SELECT id,name,kind,source,username,password,epg_url,user_agent,refresh_on_launch FROM playlist ORDER BY id", null);
                        try {
                            while (playlistCursor.moveToNext()) {
                                json.beginObject();
                                json.name("id").value(playlistCursor.getLong(0));
                                json.name("name").value(playlistCursor.getString(1));
                                // kind and refresh_on_launch are written as JSON numbers, and the
                                // remaining playlist columns as strings or null.
                                json.name("kind").value(Integer.valueOf(playlistCursor.getInt(2)));
                                json.name("source").value(playlistCursor.getString(3));
                                json.name("username").value(playlistCursor.getString(4));
                                json.name("password").value(playlistCursor.getString(5));
                                json.name("epg_url").value(playlistCursor.getString(6));
                                json.name("user_agent").value(playlistCursor.getString(7));
                                json.name("refresh_on_launch").value(Integer.valueOf(playlistCursor.getInt(8)));
                                json.endObject();
                            }
                        } catch (Throwable e) {
                            CursorUtils.closeFinally(playlistCursor, e);
                            throw e;
                        }
                        playlistCursor.close();
                        json.endArray();

                        final Iterator iterator = DatabaseSyncKt.syncTables.iterator();
                        while (iterator.hasNext()) {
                            final ValuePair table = (ValuePair) iterator.next();
                            final String tableName = (String) table.first;
                            final List columns = (List) table.second;
                            json.name(tableName).beginArray();
                            // The column list is joined with commas, so columns [id, name] on
                            // table t give SELECT id,name FROM t. No ORDER BY is given here.
                            final Cursor cursor = db.readable().rawQuery("SELECT " + CollectionUtils.joinToString(columns, ",", null, null, null, 62) + " FROM " + tableName, null);
                            try {
                                while (cursor.moveToNext()) {
                                    json.beginArray();
                                    for (int size = columns.size(), i = 0; i < size; ++i) {
                                        // Array positions follow the column list. Type 1 is
                                        // Cursor.FIELD_TYPE_INTEGER and is written as a JSON
                                        // number; every other non-null type is written through
                                        // getString.
                                        if (cursor.isNull(i)) json.nullValue();
                                        else if (cursor.getType(i) == 1) json.value(cursor.getLong(i));
                                        else json.value(cursor.getString(i));
                                    }
                                    json.endArray();
                                }
                            } catch (Throwable e) {
                                CursorUtils.closeFinally(cursor, e);
                                throw e;
                            }
                            cursor.close();
                            json.endArray();
                        }

                        json.name("settings").beginObject();
                        // Setting keys and values are written as given, in the map's iteration
                        // order.
                        for (final Map.Entry<String, String> entry : settings.entrySet()) {
                            json.name(entry.getKey()).value(entry.getValue());
                        }
                        json.endObject();

                        // endObject returns this same writer, and the branch yields it after
                        // close. Closing a JsonWriter also closes the BufferedWriter it wraps.
                        result = json.endObject();
                    } catch (Throwable e) {
                        CursorUtils.closeFinally(json, e);
                        throw e;
                    }
                    json.close();
                    yield result;
                }
                case 8 -> {
                    final ItemType itemType = (ItemType) first;
                    PageDatabase db = (PageDatabase) second;
                    final String link = (String) third;

                    Object channelItem = null;

                    // Episodes sit in their own table and are joined to their series item. The
                    // query selects the literal 3 as kind and builds a caption such as Name · S2
                    // E5, so its columns come in the same order as the item query below. No match
                    // leaves the result null.
                    if (itemType == ItemType.EPISODE) {
                        final Cursor episodeCursor = db.readable().rawQuery("SELECT e.id,3,i.playlist_id,e.name,e.image,e.url,i.name||' \u00b7 S'||e.season||' E'||e.number,i.locked FROM episode e JOIN item i ON i.id=e.series_id WHERE e.url=? LIMIT 1", new String[]{link});
                        try {
                            if (episodeCursor.moveToFirst()) {
                                channelItem = Queries.readItem(episodeCursor);
                            }
                        } catch (Throwable e) {
                            CursorUtils.closeFinally(episodeCursor, e);
                            throw e;
                        }
                        episodeCursor.close();
                    } else {
                        // Other types match on their numeric code and the exact url; when no row
                        // matches, firstOrNull gives null.
                        MediaItem item = (MediaItem) CollectionUtils.firstOrNull(db.queryItems("SELECT id,kind,playlist_id,name,image,url,caption,locked FROM item WHERE kind=? AND url=? LIMIT 1", (int) itemType.code, link));
                        channelItem = item;
                    }
                    yield channelItem;
                }
                case 1 -> {
                    final CounterStore counterStore = (CounterStore) first;
                    final Measurable measurable = (Measurable) second;
                    final var switchTask = (SwitchTask) third;

                    // A null local rect yields null without consulting the dispatcher.
                    final Bounds rect = CounterStore.localRectOf(counterStore, measurable, switchTask);
                    if (rect != null) {
                        final Dispatcher service = counterStore.dispatcher;
                        if (PackedSizes.same(service.viewportSize, -1L))
                            NullChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        long destinationOffset = service.scrollOffsetFor(rect, service.containerSize(), 0L);
                        // Flips the sign bit of both packed halves
                        yield rect.translate(destinationOffset ^ 0x8000000080000000L);
                    }
                    yield null;
                }
                case 2 -> {
                    final Dispatcher dispatcher = (Dispatcher) first;
                    final ScrollTarget target = (ScrollTarget) second;
                    final ScrollSpec clipBounds = (ScrollSpec) third;

                    // Requests are served from the end of the vector. Each one whose rect is null
                    // or already fully visible is removed, and its continuation is resumed with
                    // Unit. The loop stops at the first request still not visible, which leaves it
                    // and the earlier requests queued.
                    final RequestQueue bringIntoViewRequests = dispatcher.bringIntoViewRequests;
                    while (true) {
                        final NodeArray vector = bringIntoViewRequests.requests;
                        int size = vector.size;
                        if (size == 0) break;
                        if (size == 0) {
                            VectorErrors.fail("MutableVector is empty.");
                            yield null;
                        }
                        size--;
                        final Bounds rect2 = (Bounds) ((ViewRequest) vector.items[size]).rectProvider.invoke();
                        final boolean allowed = (rect2 == null) || Dispatcher.isFullyVisible(dispatcher, rect2, 0L, 0L, 3);
                        if (!allowed) break;
                        final NodeArray vector2 = bringIntoViewRequests.requests;
                        final ViewRequest last = (ViewRequest) vector2.removeAt(vector2.size - 1);
                        last.continuation.resume(Unit.INSTANCE);
                    }
                    // Focus tracking ends once the focused rect is fully visible; a null rect
                    // keeps tracking on.
                    if (dispatcher.trackingFocus) {
                        final Bounds rect3 = (Bounds) dispatcher.focusedRect.invoke();
                        if (rect3 != null && Dispatcher.isFullyVisible(dispatcher, rect3, 0L, 0L, 3))
                            dispatcher.trackingFocus = false;
                    }
                    // The remaining scroll delta is written into target, where the caller reads it
                    // after invoke.
                    target.value = dispatcher.scrollDelta(clipBounds, 0L);
                    yield Unit.INSTANCE;
                }
                case 3 -> {
                    final var composer = (Composer) first;
                    final ChangeList slots = (ChangeList) second;
                    final var refs = (ReferenceMap) third;
                    // Runs applyChanges against the given change list and references by swapping
                    // them into the collector and composer, with node counts and overrides cleared
                    // and startPending false. Each swap is undone in its own finally block, in
                    // reverse order, so the earlier state returns even if applyChanges throws.
                    final ChangeCollector collector = composer.changeCollector;
                    final ChangeList previousList = collector.changeList;
                    try {
                        collector.changeList = slots;
                        final var previousReferences = composer.references;
                        final int[] previousCounts = composer.nodeCounts;
                        final NodeCountMap previousOverrides = composer.nodeCountOverrides;
                        composer.nodeCounts = null;
                        composer.nodeCountOverrides = null;
                        try {
                            composer.references = refs;
                            final boolean previousStart = collector.startPending;
                            try {
                                collector.startPending = false;
                                composer.applyChanges(null, null);
                            } finally {
                                collector.startPending = previousStart;
                            }
                        } finally {
                            composer.references = previousReferences;
                            composer.nodeCounts = previousCounts;
                            composer.nodeCountOverrides = previousOverrides;
                        }
                    } finally {
                        collector.changeList = previousList;
                    }
                    yield Unit.INSTANCE;
                }
                case 4 -> {
                    MainViewModel mainViewModel = (MainViewModel) first;
                    PageDatabase d = (PageDatabase) second;
                    final GroupRecord playlist = (GroupRecord) third;
                    // The launched block receives the database and the group; the dialog is
                    // dismissed at once, without waiting for that block.
                    CoroutineLauncher.launch(mainViewModel.app.scope, null, new ScoreboardLambda(d, playlist, null, (byte) 12), 3);
                    mainViewModel.dismissDialog();
                    yield Unit.INSTANCE;
                }
                case 5 -> {
                    final var state = (SuspendFunction2) first;
                    final var pendingRoute = (MediaItem) second;
                    final var main = (PlaybackSource) third;
                    state.invoke(pendingRoute, main);
                    yield Unit.INSTANCE;
                }
                case 6 -> {
                    final var pair = (ValueProvider) first;
                    final var seek = (PlayerModel) second;
                    final var reviewBuilder = (ControllerListener) third;
                    // The settings come from the provider's current value, and the binding pairs
                    // the player's current range with them.
                    final var stop = (PlayerSettings) pair.getValue();
                    final var start = new RangeBinding((PortRange) seek.controls.range.getValue(), stop);
                    yield new PlayerController(seek, stop, reviewBuilder, start);
                }
                case 10 -> {
                    final var coroutineScope = (SuspendFunction2) first;
                    final var handle = (NodeHandle) second;
                    final var request = (ScopeKey) third;
                    final var owner = (ScopeOwner) handle.owner;
                    KeyedMap scopes = owner.scopes;
                    // The scope map is created on first use and kept on the owner. Entries are
                    // looked up or created per request key, so repeated calls with an equal key
                    // reuse one ScopeEntry. The entry is marked attached before the block runs.
                    if (scopes == null) owner.scopes = scopes = new KeyedMap();
                    Object existing = scopes.get(request);
                    if (existing == null) {
                        existing = new ScopeEntry(owner, request);
                        scopes.put(request, existing);
                    }
                    final ScopeEntry entry = (ScopeEntry) existing;
                    entry.detached = false;
                    coroutineScope.invoke(entry, request);
                    yield Unit.INSTANCE;
                }
                case 11 -> {
                    final Invokable block = (Invokable) first;
                    final var m = (Measurable) second;
                    final var e = (BooleanBox) third;
                    // The block writes into one static shared scope. Its shape, clip and outline
                    // are then compared with the values cached on m.
                    final ShapeScope scopeAtIndex = Measurable.sharedScope;
                    block.invoke(scopeAtIndex);
                    final boolean sameShape = Equality.same(m.lastShape, scopeAtIndex.shape);
                    final boolean clipChanged = m.lastClip != scopeAtIndex.clip;
                    final Outline outline = scopeAtIndex.outline = scopeAtIndex.shape.createOutline(scopeAtIndex.size, scopeAtIndex.layoutDirection, scopeAtIndex.density);
                    final boolean sameBounds = Equality.same(m.lastBounds, outline.bounds());
                    // e reports only whether the outline bounds changed; a change of shape or clip
                    // alone leaves it false.
                    e.value = !sameBounds;
                    if (!sameShape || clipChanged || !sameBounds) {
                        m.lastShape = scopeAtIndex.shape;
                        m.lastClip = scopeAtIndex.clip;
                        final Outline current = scopeAtIndex.outline;
                        Bounds bounds;
                        // A missing outline or missing bounds is cached as Bounds.ZERO. The
                        // rounded copy snaps the edges through roundToIntRect and is also ZERO
                        // when there are no bounds.
                        if (current == null || (bounds = current.bounds()) == null) bounds = Bounds.ZERO;
                        m.lastBounds = bounds;
                        Bounds rounded = Bounds.ZERO;
                        final Outline latest = scopeAtIndex.outline;
                        if (latest != null) {
                            final Bounds latestBounds = latest.bounds();
                            if (latestBounds != null) {
                                final IntBounds r = SharedHelpers.roundToIntRect(latestBounds);
                                rounded = new Bounds(r.left, r.top, r.right, r.bottom);
                            }
                        }
                        m.lastRoundedBounds = rounded;
                        // Invalidation needs an earlier placement, so the first call never
                        // invalidates. After that it fires when clip toggles, or when clipping is
                        // on and the shape changed. A change of bounds alone updates the cache
                        // without invalidating.
                        if (m.placed && (clipChanged || m.lastClip && !sameShape))
                            m.owner.invalidateLayer();
                    }
                    m.placed = true;
                    yield Unit.INSTANCE;
                }
                case 12 -> {
                    final TextLayout indexableCollection = (TextLayout) first;
                    final EditBuffer composition = (EditBuffer) second;
                    final SpanSource spanSource = (SpanSource) third;
                    // With a layout, the buffer moves by the difference to its offset there;
                    // position 3 and offset 7 give moveBy(4).
                    if (indexableCollection != null)
                        composition.moveBy(composition.offsetIn(indexableCollection) - composition.position);
                    final List groups = Segments.collect(composition, null, composition.position, null);
                    final Span lastSpan = (Span) CollectionUtils.lastOrNull(groups);
                    Integer group = null;
                    if (lastSpan != null) {
                        group = lastSpan.group;
                    }
                    // Fetches the spans after the last collected span's group. When both exist,
                    // the first of them is rebuilt with that group id, keeping its start and
                    // style. The result joins the collected spans and these spans.
                    List list = spanSource.spansAfter(group);
                    if (group != null && !list.isEmpty()) {
                        final var head = (Span) CollectionUtils.first(list);
                        final var slice = CollectionUtils.drop(1, list);
                        list = CollectionUtils.plus(CoroutineLauncher.listOf(new Span(head.start, head.style, group)), slice);
                    }
                    yield new SpanResult(CollectionUtils.plus(groups, list), spanSource.trailing());
                }
                case 13 -> {
                    final var runner = (Runner) first;
                    final var state = (MutableState) second;
                    final var blocking = (MutableState) third;
                    final MediaEngine engine = runner.player();
                    engine.seekTo(engine.currentIndex(), -9223372036854775807L);
                    state.setValue(Boolean.FALSE);
                    final MediaEngine engineAfter = runner.player();
                    engineAfter.prepare();
                    engineAfter.setFlag(1, true);
                    // blocking is cleared only after the seek, the state update, prepare and
                    // setFlag have all run on the player.
                    blocking.setValue(Boolean.FALSE);
                    yield Unit.INSTANCE;
                }
                default -> {
                    // Tags without a case land here. The listener is removed from the view, and
                    // the callback from the view's holder.
                    final View view = (HostView) first;
                    final AttachListener listener = (AttachListener) second;
                    final ViewCallback callback = (ViewCallback) third;
                    view.removeOnAttachStateChangeListener(listener);
                    Outline.holderOf(view).callbacks.remove(callback);
                    yield Unit.INSTANCE;
                }
            };
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged. Writing throw here lets the
            // compiler treat the catch as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time and the original
        // throwable propagates; the method never returns.
        throw (T) thrown;
    }
}
