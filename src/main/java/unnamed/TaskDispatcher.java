/*
 * Bundles many small callbacks into one Invokable class. Each instance carries a kind byte and two
 * captured objects, and invoke switches on the kind, casts first, second and the receiver to the
 * types that case expects, and runs the matching action. The cases range from drawing and layout
 * helpers to list prefetching, saveable-state registration and streaming series-episode JSON from
 * a remote API. Most cases return Unit.INSTANCE; others return a disposer, a built object, a list
 * or null. Any throwable, including checked I/O errors from the streaming case, leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import android.content.res.Resources;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** Single-argument callback; {@link #kind} selects which of the bundled actions runs. */
public final class TaskDispatcher implements Invokable {
    /**
     * Chooses the switch branch in invoke; 0 to 28 have their own cases and any other value falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * Captured objects whose meaning depends on kind; each case casts them to its own types, so a
     * pair that does not match its kind makes invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind-20 dispatcher, storing owner as first and layout2 as second; the int
     * argument is not stored.
     */
    public TaskDispatcher(Owner owner, int i, Layout2 layout2) {
        this.kind = (byte) 20;
        this.first = owner;
        this.second = layout2;
    }

    /**
     * Dispatches on kind; the type expected of the receiver differs from case to case, and several
     * cases do not read it at all.
     */
    @Override
    public final Object invoke(Object receiver) {
        // The catch covers every case so that checked exceptions raised inside, such as from URL
        // encoding or stream reading, pass through rethrow without a throws clause on invoke.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    ((PinStore) this.first).save((PinInput) this.second);
                    return unit;
                }
                case 1: {
                    Resources resources = (Resources) this.first;
                    KeyedLookup select = (KeyedLookup) this.second;
                    ResourceEntry scope = (ResourceEntry) receiver;
                    // Looks up the block registered under the resource entry's key; a missing
                    // block counts the same as a disabled one, so load gets false in both cases.
                    LoopBlock block = (LoopBlock) select.get(scope.key);
                    return CoroutineLauncher.load(scope, resources, block != null && block.enabled);
                }
                case 2: {
                    InputConnectionFactory factory = (InputConnectionFactory) this.first;
                    ViewAttachmentHolder block2 = (ViewAttachmentHolder) this.second;
                    // Wraps the holder in a HolderCallback of kind 2 and pairs it with the
                    // factory; nothing is invoked at this point.
                    return new FactoryBinding(factory, new HolderCallback(block2, (byte) 2));
                }
                case 3: {
                    PopupHost popup = (PopupHost) this.first;
                    // The provider has to be set before updatePosition so that the recomputed
                    // position uses it; a DisposeAction of kind 0 is returned to the caller.
                    popup.setPositionProvider((PositionProvider) this.second);
                    popup.updatePosition();
                    return new DisposeAction((byte) 0);
                }
                case 4: {
                    ((LayoutNode) this.first).setModifier(((Modifier2) receiver).then((Modifier2) this.second));
                    return unit;
                }
                case 5: {
                    BindingEntry item = (BindingEntry) this.first;
                    BindingOwner owner = (BindingOwner) this.second;
                    // Cancels any running job and clears it, then resumes the waiting continuation
                    // once and clears it too, so a repeated invoke neither cancels nor resumes a
                    // second time.
                    if (item.job != null) {
                        item.job.cancel(null);
                    }
                    item.job = null;
                    if (owner.continuation != null) {
                        owner.continuation.resume(unit);
                    }
                    owner.continuation = null;
                    return unit;
                }
                case 6: {
                    ListenerSource item2 = (ListenerSource) this.first;
                    ListenerBinding binding = (ListenerBinding) this.second;
                    // A direct registry takes the binding's own listener; otherwise a new listener
                    // around the extractor is created, added to the extractor's listeners list and
                    // registered with the registry that the provider supplies.
                    if (item2.registry != null) {
                        ListenerRegistry.register(item2.registry, binding.listener);
                    } else {
                        RegistryProvider provider = item2.provider;
                        if (provider == null) {
                            // With neither a registry nor a provider, the case reports failure and
                            // returns null instead of a disposer.
                            Failures.fail("Unreachable");
                            return null;
                        }
                        ExtractorWrapper extractorWrapper = binding.extractor;
                        // getClass throws NullPointerException here when the extractor is null,
                        // before any listener is built.
                        extractorWrapper.getClass();
                        ExtractorCallback callback = new ExtractorCallback(extractorWrapper);
                        ExtractorListener listener = new ExtractorListener(extractorWrapper, callback);
                        ((ArrayList) extractorWrapper.listeners).add(listener);
                        ListenerRegistry.register(provider.get().registry, listener);
                    }
                    // Returns a DisposeBinding of kind 0 holding both the listener source and the
                    // binding.
                    return new DisposeBinding(item2, binding, (byte) 0);
                }
                case 7: {
                    SizeBox previous = (SizeBox) this.first;
                    Invokable block3 = (Invokable) this.second;
                    SizeBox current = (SizeBox) receiver;
                    // The previous size is the one captured at construction, not the last one
                    // seen, so every receiver that differs from it triggers the block; for a
                    // captured 10x10 and two receivers of 20x20, the block runs twice.
                    if (!Equality.areEqual(previous, current)) {
                        block3.invoke(current);
                    }
                    return unit;
                }
                case 8: {
                    ImmutableListItem it3 = (ImmutableListItem) this.first;
                    MarkerStyle style = (MarkerStyle) this.second;
                    // Draws the captured item on the receiving marker canvas with the style's
                    // value.
                    MarkerCanvas.drawWith((MarkerCanvas) receiver, it3, style.value);
                    return unit;
                }
                case 9: {
                    MutableInt this_3 = (MutableInt) this.first;
                    AbstractState block4 = (AbstractState) this.second;
                    // Detaches the captured state from the owner that the MutableInt refers to.
                    this_3.owner.detach(block4);
                    return unit;
                }
                case 10: {
                    HighlightState item3 = (HighlightState) this.first;
                    ShapeOutline outline = (ShapeOutline) this.second;
                    DrawScope drawScope = (DrawScope) receiver;
                    // The content is drawn first so the outline lands on top of it, and the
                    // outline is added only while either the active or the highlighted state is
                    // true.
                    drawScope.drawContent();
                    if ((Boolean) item3.active.getValue() || (Boolean) item3.highlighted.getValue()) {
                        DrawSurface.drawOutline(drawScope, outline, 0L, 0L, 0.0f, null, 126);
                    }
                    return unit;
                }
                case 11: {
                    FilterCondition condition = (FilterCondition) this.first;
                    FilterTarget target = (FilterTarget) this.second;
                    // Returns the captured target when the condition accepts the receiver and null
                    // when it rejects it.
                    return ((Boolean) condition.test((FilterInput) receiver)).booleanValue() ? target : null;
                }
                case 12: {
                    // Draws into the receiver's canvas, then restores this surface's draw state.
                    DrawSurface surface = (DrawSurface) this.first;
                    DrawBlock block = (DrawBlock) this.second;
                    DrawSurface source = (DrawSurface) receiver;
                    // The receiver's density, direction, target, size and layer are all read, and
                    // this surface's own values are captured, before any setter runs, so the
                    // finally block can put back the exact prior context.
                    ScreenDensity density = source.getDrawContext().getDensity();
                    DrawDirection direction = source.getDrawContext().getDirection();
                    DrawTarget canvas = source.getDrawContext().getTarget();
                    long size = source.getDrawContext().getSize();
                    LayerHandle layer = (LayerHandle) source.getDrawContext().layer;
                    ScreenDensity previousDensity = surface.getDrawContext().getDensity();
                    DrawDirection previousDirection = surface.getDrawContext().getDirection();
                    DrawTarget previousCanvas = surface.getDrawContext().getTarget();
                    long previousSize = surface.getDrawContext().getSize();
                    LayerHandle previousLayer = (LayerHandle) surface.getDrawContext().layer;
                    DrawContextState finish = surface.getDrawContext();
                    finish.setDensity(density);
                    finish.setDirection(direction);
                    finish.setTarget(canvas);
                    finish.setSize(size);
                    finish.layer = layer;
                    // Saving the canvas before drawing and restoring it in finally undoes any
                    // transform or clip the block leaves, even when draw throws; the canvas is
                    // restored before the context is switched back.
                    canvas.save();
                    try {
                        block.draw(surface);
                    } finally {
                        canvas.restore();
                        DrawContextState start = surface.getDrawContext();
                        start.setDensity(previousDensity);
                        start.setDirection(previousDirection);
                        start.setTarget(previousCanvas);
                        start.setSize(previousSize);
                        start.layer = previousLayer;
                    }
                    return unit;
                }
                case 13: {
                    ((PinStore) this.first).save((PinEntry) this.second);
                    return unit;
                }
                case 14: {
                    ItemWindowCache cache = (ItemWindowCache) this.first;
                    RowRenderer block5 = (RowRenderer) this.second;
                    ListBuilderScope listScope = (ListBuilderScope) receiver;
                    // The item count is read from the adapter once, while the list content is
                    // built, and the row content refers back to the same cache; RowContent kind 0
                    // selects the row form, while kind 24 uses kind 1 for cards.
                    int count = cache.adapter.getCount();
                    ListLambdas keys = new ListLambdas((byte) 20);
                    RowContent content = new RowContent(cache, block5, (byte) 0);
                    ListBuilderScope.items(listScope, count, keys, new ComposableLambda(1291391364, true, content));
                    return unit;
                }
                case 15: {
                    CallbackHost host = (CallbackHost) this.first;
                    PendingTask block6 = (PendingTask) this.second;
                    // Removes the pending task from the host's handler, so a post that has not yet
                    // run is dropped.
                    host.handler.removeCallbacks(block6);
                    return unit;
                }
                case 16: {
                    LazyListPosition list = (LazyListPosition) this.second;
                    PrefetchScope scope3 = (PrefetchScope) receiver;
                    // Reads the first visible index between makeCurrent and restore; restore sits
                    // in finally so that the prior snapshot and its read observer come back even
                    // if the read throws.
                    Snapshot previousGlobalSnapshot = ComposeUtils.currentSnapshot();
                    Invokable observer = previousGlobalSnapshot != null ? previousGlobalSnapshot.getReadObserver() : null;
                    Snapshot snapshot = ComposeUtils.makeCurrent(previousGlobalSnapshot);
                    int firstIndex;
                    try {
                        firstIndex = list.getFirstVisibleIndex();
                    } finally {
                        ComposeUtils.restore(previousGlobalSnapshot, snapshot, observer);
                    }
                    // A limit of -1 means none was set and two items are prefetched; otherwise
                    // exactly limit items are scheduled. For first index 10, limit -1 schedules 10
                    // and 11, limit 3 schedules 10, 11 and 12, and limit 0 schedules nothing.
                    int count = 2;
                    if (scope3.limit != -1) {
                        count = scope3.limit;
                    }
                    for (int i2 = 0; i2 < count; i2++) {
                        scope3.schedule(firstIndex + i2);
                    }
                    return unit;
                }
                case 17: {
                    RefinerImpl refiner = (RefinerImpl) this.first;
                    SpanIndexer indexer = (SpanIndexer) this.second;
                    // Pairs each consecutive item index with the byte range of its span. Indices
                    // start at offsets.start and byte offsets at 0, advancing by one and by the
                    // span's length; for start 5 and lengths 3 and 4 the result is (5, range(0,
                    // 3)) then (6, range(3, 4)). Empty lengths yield an empty list.
                    OffsetGroup offsets = refiner.offsetsFor((Integer) receiver);
                    int indexStart = offsets.start;
                    List lengths = offsets.lengths;
                    ArrayList ranges = new ArrayList<>(lengths.size());
                    int size = lengths.size();
                    int byteFrom = 0;
                    for (int i = 0; i < size; i++) {
                        int lengthBytes = (int) ((SpanLength) lengths.get(i)).value;
                        Integer index = indexStart;
                        long byteRange = indexer.range(byteFrom, lengthBytes);
                        RangeValue range = new RangeValue(byteRange);
                        ranges.add(new Pair2(index, range));
                        indexStart++;
                        byteFrom += lengthBytes;
                    }
                    return ranges;
                }
                case 18: {
                    SpanIndexer indexer2 = (SpanIndexer) this.first;
                    SpanNavigator navigatable = (SpanNavigator) this.second;
                    int itemIndex = (Integer) receiver;
                    int length = indexer2.refiner.lengthOf(itemIndex);
                    // Creates a navigator entry covering the whole item, from byte 0 to its full
                    // length, in the navigator's own mode.
                    return navigatable.create(itemIndex, indexer2.range(0, length), 0, length, navigatable.mode);
                }
                case 19: {
                    GridState item4 = (GridState) this.second;
                    PrefetchScope scope4 = (PrefetchScope) receiver;
                    // Same prefetch scheme as kind 16, applied to a grid state: the first visible
                    // index is read under a restored snapshot, then two items, or limit items, are
                    // scheduled from it.
                    Snapshot previousGlobalSnapshot2 = ComposeUtils.currentSnapshot();
                    Invokable observer2 = previousGlobalSnapshot2 != null ? previousGlobalSnapshot2.getReadObserver() : null;
                    Snapshot snapshot2 = ComposeUtils.makeCurrent(previousGlobalSnapshot2);
                    int firstIndex;
                    try {
                        firstIndex = item4.getFirstVisibleIndex();
                    } finally {
                        ComposeUtils.restore(previousGlobalSnapshot2, snapshot2, observer2);
                    }
                    int count = 2;
                    if (scope4.limit != -1) {
                        count = scope4.limit;
                    }
                    for (int i4 = 0; i4 < count; i4++) {
                        scope4.schedule(firstIndex + i4);
                    }
                    return unit;
                }
                case 20: {
                    Owner owner = (Owner) this.first;
                    Layout2 layout = (Layout2) this.second;
                    MeasuredItem measured = (MeasuredItem) receiver;
                    // A null owner skips the whole sum, so no extent is updated.
                    if (owner != null) {
                        PackedSizeList sizes = measured.sizes;
                        // A missing size list counts as zero items, which updates the extent to 0.
                        int count = sizes != null ? sizes.size() : 0;
                        int total = 0;
                        for (int i = 0; i < count; i++) {
                            cu1 orientation = layout.orientation;
                            PackedSizeList current = measured.sizes;
                            long packed = 0L;
                            long part;
                            // Vertical uses the low 32 bits of a packed size, otherwise the high 32 bits.
                            if (orientation == cu1.Vertical) {
                                if (current != null) {
                                    packed = current.get(i);
                                }
                                // For a packed value with high half 100 and low half 200, vertical
                                // adds 200 and horizontal adds 100; the total over all items goes
                                // to owner.extent.
                                part = packed & 0xffffffffL;
                            } else {
                                if (current != null) {
                                    packed = current.get(i);
                                }
                                part = packed >> 32;
                            }
                            total += (int) part;
                        }
                        owner.extent.update(total);
                    }
                    return unit;
                }
                case 21: {
                    SaveableHolder item5 = (SaveableHolder) this.first;
                    // Registers the captured value with the holder's registry and returns a
                    // DisposeBinding of kind 1 holding the holder and that value.
                    item5.registry.register(this.second);
                    return new DisposeBinding(item5, this.second, (byte) 1);
                }
                case 22: {
                    SaveableRegistry registry = (SaveableRegistry) this.first;
                    SaveableKey key = (SaveableKey) this.second;
                    Map map = (Map) receiver;
                    // Builds a holder from the registry, the receiver map and the key; nothing is
                    // registered here.
                    return new SaveableHolder(registry, map, key);
                }
                case 23: {
                    // Streams the series info and reports each episode with its playable URL.
                    XtreamClient client = (XtreamClient) this.first;
                    String seriesId = (String) this.second;
                    EpisodeSink onEntry = (EpisodeSink) receiver;
                    String baseUrl = client.baseUrl;
                    // episodeBase ends in a slash and carries the URL-encoded username and
                    // password as path segments; each episode's address is this base plus the
                    // episode id, a dot and the extension.
                    String episodeBase = Concat.builder(baseUrl, "/series/", URLEncoder.encode(client.username, "UTF-8"), "/",
                            URLEncoder.encode(client.password, "UTF-8")).append("/").toString();
                    // The request asks for series info for the URL-encoded series id and adds the
                    // client's credentialsQuery and userAgent; the remaining numeric arguments go to
                    // HttpStreams.open as given.
                    InputStream stream = HttpStreams.open(Concat.builder(baseUrl, "/player_api.php?", client.credentialsQuery,
                            "&action=get_series_info&series_id=", URLEncoder.encode(seriesId, "UTF-8")).toString(), 0, 0, client.userAgent, 6);
                    try {
                        // A stream that is already buffered is used as it is; any other stream
                        // gets a 16384-byte buffer before being decoded as UTF-8.
                        JsonReader reader = new JsonReader(new InputStreamReader(stream instanceof BufferedInputStream
                                ? (BufferedInputStream) stream : new BufferedInputStream(stream, 16384), Charsets.UTF_8));
                        try {
                            // Lenient mode lets JsonReader accept input that strict JSON parsing
                            // would reject.
                            reader.setLenient(true);
                            // A top-level value that is not an object is skipped, and no episode
                            // is reported.
                            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                                reader.skipValue();
                            } else {
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    // Only an episodes key whose value is an object is walked; any
                                    // other key, or an episodes value of another kind, is skipped
                                    // whole.
                                    if (Equality.areEqual(reader.nextName(), "episodes")
                                            && reader.peek() == JsonToken.BEGIN_OBJECT) {
                                        reader.beginObject();
                                        while (reader.hasNext()) {
                                            String nextName = reader.nextName();
                                            // Each key under episodes is a season number; a key
                                            // that does not parse becomes season 0, and a value
                                            // under a season key that is not an array is skipped.
                                            Integer seasonNum = Strings.toIntOrNull(nextName);
                                            int seasonNum2 = seasonNum != null ? seasonNum.intValue() : 0;
                                            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                                                reader.skipValue();
                                                continue;
                                            }
                                            reader.beginArray();
                                            while (reader.hasNext()) {
                                                reader.beginObject();
                                                // Every episode object starts with all fields unset
                                                // and the season taken from its key.
                                                int season = seasonNum2;
                                                String episodeId = null;
                                                Integer episodeNum = null;
                                                String title = null;
                                                String ext = null;
                                                String imageUrl = null;
                                                while (reader.hasNext()) {
                                                    String field = reader.nextName();
                                                    if (field != null) {
                                                        // Unknown fields, and a null field name, fall
                                                        // through to the skipValue after the switch; every
                                                        // handled field uses continue to bypass it.
                                                        switch (field) {
                                                            case "container_extension":
                                                                ext = JsonValues.nextStringOrNull(reader);
                                                                continue;
                                                            // A missing or non-numeric episode_num leaves
                                                            // episodeNum null, which is reported as 0 and leaves
                                                            // the generated name without a number.
                                                            case "episode_num": {
                                                                String value = JsonValues.nextStringOrNull(reader);
                                                                if (value != null) {
                                                                    episodeNum = Strings.toIntOrNull(value);
                                                                    continue;
                                                                }
                                                                episodeNum = null;
                                                                continue;
                                                            }
                                                            // A parseable season field overrides the key's
                                                            // season, and a missing or unparseable one resets it
                                                            // to the key's season: under key 2, season "3" gives
                                                            // 3 and season "x" gives 2.
                                                            case "season": {
                                                                String value = JsonValues.nextStringOrNull(reader);
                                                                if (value != null) {
                                                                    Integer parsed = Strings.toIntOrNull(value);
                                                                    if (parsed != null) {
                                                                        season = parsed;
                                                                        continue;
                                                                    }
                                                                }
                                                                season = seasonNum2;
                                                                continue;
                                                            }
                                                            case "id":
                                                                episodeId = JsonValues.nextStringOrNull(reader);
                                                                continue;
                                                            // Only info.movie_image is kept as the image URL;
                                                            // the other info fields are skipped, and an info
                                                            // value that is not an object is skipped entirely.
                                                            case "info":
                                                                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                                                    reader.beginObject();
                                                                    while (reader.hasNext()) {
                                                                        if (Equality.areEqual(reader.nextName(), "movie_image")) {
                                                                            imageUrl = JsonValues.nextStringOrNull(reader);
                                                                            continue;
                                                                        }
                                                                        reader.skipValue();
                                                                    }
                                                                    reader.endObject();
                                                                    continue;
                                                                }
                                                                reader.skipValue();
                                                                continue;
                                                            case "title":
                                                                title = JsonValues.nextStringOrNull(reader);
                                                                continue;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                    reader.skipValue();
                                                }
                                                reader.endObject();
                                                // Episodes without an id are dropped, since no
                                                // address can be built for them.
                                                if (episodeId != null) {
                                                    int epNum = episodeNum != null ? episodeNum.intValue() : 0;
                                                    // The title is trimmed; a null or blank title
                                                    // becomes "Episode " plus the number, such as
                                                    // "Episode 4", or "Episode " with nothing after it
                                                    // when the number is missing too.
                                                    String episodeName = title != null ? CharSequences.trim(title).toString() : null;
                                                    if (episodeName == null) {
                                                        episodeName = "";
                                                    }
                                                    if (episodeName.length() == 0) {
                                                        episodeName = "Episode " + (episodeNum != null ? episodeNum : "");
                                                    }
                                                    // A missing extension defaults to mp4, so id 42 with
                                                    // no container_extension yields an address ending in
                                                    // /42.mp4.
                                                    if (ext == null) {
                                                        ext = "mp4";
                                                    }
                                                    onEntry.onEpisode(season, epNum, episodeName, episodeBase + episodeId + "." + ext, imageUrl);
                                                }
                                            }
                                            reader.endArray();
                                        }
                                        reader.endObject();
                                        continue;
                                    }
                                    reader.skipValue();
                                }
                                reader.endObject();
                            }
                        } catch (Throwable th) {
                            CursorUtils.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                    } catch (Throwable th) {
                        // The outer handler does the same for the HTTP stream, so a failure at any
                        // point after opening closes the stream before propagating.
                        CursorUtils.closeFinally(stream, th);
                        throw th;
                    }
                    stream.close();
                    return unit;
                }
                case 24: {
                    ItemWindowCache cache = (ItemWindowCache) this.first;
                    CardRenderer block7 = (CardRenderer) this.second;
                    ListBuilderScope listScope = (ListBuilderScope) receiver;
                    int count = cache.adapter.getCount();
                    KeyLambdas keys = new KeyLambdas((byte) 16);
                    RowContent content = new RowContent(cache, block7, (byte) 1);
                    ListBuilderScope.items(listScope, count, keys, new ComposableLambda(-1149147826, true, content));
                    return unit;
                }
                case 25: {
                    ValueRecorder recorder = (ValueRecorder) this.first;
                    TimestampSource source = (TimestampSource) this.second;
                    // Appends the receiver together with the captured timestamp source as a new
                    // entry, so entries build up in call order.
                    recorder.entries.add(new RecordedValue(receiver, source));
                    return unit;
                }
                case 26: {
                    ClickAction block8 = (ClickAction) this.first;
                    MutableState initialized = (MutableState) this.second;
                    LoadState loadState = (LoadState) receiver;
                    // The loaded flag is copied into the state on every call, and the action runs
                    // on every call that sees a loaded state, not only the first.
                    initialized.setValue(Boolean.valueOf(loadState.isLoaded()));
                    if (loadState.isLoaded()) {
                        block8.invoke();
                    }
                    return unit;
                }
                case 27: {
                    BarMarker item6 = (BarMarker) this.first;
                    ImmutableListItem source2 = (ImmutableListItem) this.second;
                    MarkerCanvas markers = (MarkerCanvas) receiver;
                    // A bar marker shifts only along x and passes 0 for y; a flipped marker takes
                    // the drawFlipped path.
                    if (item6.flipped) {
                        MarkerCanvas.drawFlipped(markers, source2, markers.toPx(item6.offset), markers.toPx(0.0f));
                    } else {
                        MarkerCanvas.drawNormal(markers, source2, markers.toPx(item6.offset), markers.toPx(0.0f));
                    }
                    return unit;
                }
                case 28: {
                    PointMarker item7 = (PointMarker) this.first;
                    ImmutableListItem source3 = (ImmutableListItem) this.second;
                    MarkerCanvas markers2 = (MarkerCanvas) receiver;
                    if (item7.flipped) {
                        // A point marker converts both offsets to pixels; the flipped flag picks
                        // drawFlipped as it does for bars.
                        MarkerCanvas.drawFlipped(markers2, source3, markers2.toPx(item7.offsetX), markers2.toPx(item7.offsetY));
                    } else {
                        MarkerCanvas.drawNormal(markers2, source3, markers2.toPx(item7.offsetX), markers2.toPx(item7.offsetY));
                    }
                    return unit;
                }
                default: {
                    ((MutableLongState) this.first).setCurrentValue((Long) receiver);
                    ((MutableState) this.second).setValue(Origin.NONE);
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * General constructor: kind selects the case, and first and second must be of the types that
     * case casts them to.
     */
    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
