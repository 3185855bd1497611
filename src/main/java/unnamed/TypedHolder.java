/*
 * Serves as a multipurpose holder: each constructor stamps a kind byte and fills the two untyped
 * slots, primary and secondary, with the objects one role needs. The methods then cast those slots
 * back, so a method only works on an instance built for its role and fails with a
 * ClassCastException otherwise. The roles cover alert preference reads, layout queries over the
 * object in primary, line prefetching, batched text edits, a change list, key-filtered map
 * snapshots, an audio offload query, reflective extractor loading and resource resolution. Several
 * roles cache lazily: secondary starts null and is filled on first use, then reused.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import com.nocturnal.prismtv.PrismApp;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public class TypedHolder implements LazyLayoutState, MeasureSource, Collectable, ResourceResolver, RendererFactory, IndexMapper {
    /**
     * Role tag fixed by the constructor. Only toString reads it: 7 prints a change list, 4 prints
     * an animation result, and any other value falls back to Object.toString.
     */
    public final byte kind;

    /**
     * Role-specific payloads whose types are set by whichever constructor ran. Accessors cast them
     * without checking kind.
     */
    public Object primary;
    public Object secondary;

    public TypedHolder(PrismPreferences prefs) {
        kind = 1;
        // Dereferences prefs so a null argument fails here rather than later inside one of the
        // alert getters.
        prefs.getClass();
        this.primary = prefs;
        this.secondary = new HashSet<String>();
    }

    /**
     * Keeps only the entries whose keys are currently selected, in the key order of selected. For
     * example, selected keys {2,5} with entries {1:a, 2:b, 5:c} give {2:b, 5:c}.
     */
    public TypedHolder(SelectionState selectionState, SparseArray<SelectionEntry> entries) {
        kind = 2;
        this.primary = selectionState;
        SparseBooleanArray selected = selectionState.selected;
        SparseArray<SelectionEntry> cleaned = new SparseArray<>(selected.size());
        for (int i = 0; i < selected.size(); i++) {
            IndexChecks.checkIndex(i, selected.size());
            int key = selected.keyAt(i);
            SelectionEntry entry = entries.get(key);
            // A selected key with no entry fails here with a NullPointerException, so the cleaned
            // array never holds null values.
            entry.getClass();
            cleaned.append(key, entry);
        }
        this.secondary = cleaned;
    }

    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 11;
        this.primary = cryptoInfo;
        // Pairs the crypto info with a pattern of 0 encrypted and 0 skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolder(ExtensionLoader failures) {
        kind = 14;
        this.primary = failures;
        // Starts false and is set once loading the class behind failures hits
        // ClassNotFoundException. After that, createExtractor stops trying.
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(int start, int end) {
        kind = 25;
        this.primary = new int[]{start, end};
        // Two stops at positions 0 and 1, one for each end.
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public TypedHolder(int start, int center, int end) {
        kind = 25;
        this.primary = new int[]{start, center, end};
        // Three evenly spaced stops, with the middle value at 0.5.
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public TypedHolder(ArrayList<Integer> colors, ArrayList<Float> positions) {
        kind = 25;
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] positionArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = colors.get(i);
            // positions needs at least as many elements as colors, or get throws
            // IndexOutOfBoundsException; a null element fails on unboxing.
            positionArray[i] = positions.get(i);
        }
        this.primary = colorArray;
        this.secondary = positionArray;
    }

    public TypedHolder(byte kind, boolean ignored) {
        // Leaves both slots null; the boolean is not read.
        this.kind = kind;
    }

    public TypedHolder(LayoutNodeBase layoutNode, ng1 initialState) {
        kind = 28;
        this.primary = layoutNode;
        // getState later reads the current value through this state, not the initial value.
        this.secondary = MutableStateFactory.create(initialState);
    }

    public TypedHolder(String name, String algorithm, Set config) {
        kind = 8;
        // A null config yields an empty set. primary ends as an unmodifiable copy, so later
        // changes to config do not show through.
        Set configSet = config == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(config);
        Map valuesMap = Collections.EMPTY_MAP;
        this.secondary = algorithm;
        HashSet copy = new HashSet<>(configSet);
        Iterator iter = valuesMap.values().iterator();
        if (iter.hasNext()) {
            iter.next().getClass();
            ErrorReporter.report();
            throw null;
        }
        this.primary = Collections.unmodifiableSet(copy);
    }

    public TypedHolder(ContentCaptureSession session, View backingView) {
        kind = 10;
        // getAutofillId2 uses this session together with backingView.
        this.secondary = session;
        this.primary = backingView;
    }

    public TypedHolder(Context context) {
        kind = 12;
        // Keeps the application context rather than the caller's context. A null context leaves
        // primary null, and getOffloadMode then caches variable-rate support as false.
        this.primary = context == null ? null : context.getApplicationContext();
    }

    public TypedHolder(PrismApp app) {
        kind = 13;
        RenderContext ctx = new RenderContext();
        // createRenderer pairs this context with a fresh render context for each renderer it
        // builds.
        this.primary = app.getApplicationContext();
        this.secondary = ctx;
    }

    public TypedHolder(View view) {
        kind = 0;
        this.primary = view;
        // The observer receives this holder before secondary is assigned, so it must not read
        // secondary while it is constructed.
        ViewObserver initializer = new ViewObserver(this, (byte) 16);
        this.secondary = StateFlows.stateIn(t81.NONE, initializer);
    }

    public TypedHolder(Listener listener) {
        kind = 15;
        this.secondary = listener;
    }

    public TypedHolder(byte kind) {
        this.kind = kind;
        // Kinds without a case fall to the default branch and get a 500-byte direct buffer in
        // primary, with secondary left null.
        switch (kind) {
            case 16:
                this.primary = new IntArrayList(0);
                this.secondary = new IntArrayList(0);
                return;
            case 18: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                // Bytes written through the DataOutputStream in secondary pile up in the stream in
                // primary. The 512-byte starting capacity grows as needed.
                this.secondary = new DataOutputStream(stream);
                return;
            }
            case 19:
                this.primary = new HashMap<>();
                // update compares new values against this empty holder the first time it runs.
                this.secondary = MapHolder.EMPTY;
                return;
            case 27:
                // secondary stays null, so the first getSnapshot call builds the snapshot from
                // this map.
                this.primary = new HashMap<>();
                return;
            default:
                this.primary = ByteBuffer.allocateDirect(500);
                return;
        }
    }

    public TypedHolder(Object primary, byte kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public TypedHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a change list with two empty vectors that each start with room for 16 changes. Every
     * Change from the source's primary is copied into a new Change here, so later edits leave the
     * source untouched. secondary starts empty and is filled by addChange. A null source, or a
     * source with a null primary, gives empty lists.
     */
    public TypedHolder(TypedHolder copyFrom) {
        this.kind = 7;
        this.primary = new NodeArray(0, new Change[16]);
        this.secondary = new NodeArray(0, new Change[16]);
        if (copyFrom != null) {
            NodeArray changesObj = (NodeArray) copyFrom.primary;
            if (changesObj != null) {
                Object[] items = changesObj.items;
                int size = changesObj.size;
                for (int i = 0; i < size; i++) {
                    Change sourceChange = (Change) items[i];
                    NodeArray primaryList = (NodeArray) this.primary;
                    int start = sourceChange.start;
                    int end = sourceChange.end;
                    int origStart = sourceChange.originalStart;
                    int origEnd = sourceChange.originalEnd;
                    boolean isInsertion = sourceChange.isInsertion;
                    primaryList.add(new Change(isInsertion, start, end, origStart, origEnd));
                }
            }
        }
    }

    @Override
    public final boolean hasItems() {
        // True while the p list of the layout info has at least one entry.
        return !getLayoutInfo().p.isEmpty();
    }

    @Override
    public final int getLastVisibleKey() {
        w51 info = getLayoutInfo();
        // Returns -1 when s is 0. Otherwise it maps index s - 1 through l and returns the result
        // as an int.
        if (getLayoutInfo().s == 0) {
            return -1;
        } else {
            return ((Number) info.l.a(getLayoutInfo().s - 1)).intValue();
        }
    }

    @Override
    public final void computeCrossOffset(int[] offsets) {
        w51 info = getLayoutInfo();
        List items = info.p;
        Object last = CollectionUtils.last(items);
        cu1 orientation = getLayoutInfo().t;
        // Adds the last entry's offset along t to its size along t, adds v and subtracts r. For
        // example, offset 900, size 120, v 0 and r 1000 give 20, and the absolute value is
        // written.
        int endOffset = FlowCollectorHelper.offsetOf((LayoutItem) last, orientation) +
                FlowCollectorHelper.sizeOf((LayoutItem) last, getLayoutInfo().t) +
                getLayoutInfo().v -
                getLayoutInfo().r;
        offsets[0] = Math.abs(endOffset);
    }

    @Override
    public final void getEndIndex(int[] outArray) {
        outArray[0] = getLayoutEnd();
    }

    @Override
    public final Object findItemByIndex(int absoluteIndex) {
        // Shifts the index by the coordinate of the first entry; for example, a start of 10 and an
        // argument of 2 search for coordinate 12.
        int localIndex = getLayoutStart() + absoluteIndex;
        List visibleItems = getLayoutInfo().p;
        List<Object> matchingItems = new ArrayList<Object>(visibleItems.size());
        int size = visibleItems.size();
        for (int i = 0; i < size; i++) {
            Object item = visibleItems.get(i);
            LayoutItem li = (LayoutItem) item;
            // Reads offsetY when t is Vertical and offsetX otherwise, the same axis choice as
            // getLayoutStart.
            int offsetValue = (getLayoutInfo().t == cu1.Vertical) ?
                    li.offsetY : li.offsetX;
            if (offsetValue == localIndex) {
                matchingItems.add(item);
            }
        }
        LayoutItem found = (LayoutItem) CollectionUtils.firstOrNull(matchingItems);
        // Takes the first match in p order. When no entry sits on that coordinate, the result is
        // the NOT_FOUND placeholder, not null.
        return found != null ? found.key : Placeholders.NOT_FOUND;
    }

    public final boolean isSelected(int actualIndex) {
        // Only valid on a holder built from a SelectionState; keys never set read as false.
        return ((SelectionState) primary).selected.get(actualIndex);
    }

    @Override
    public final int toAbsoluteIndex(int relativeIndex) {
        return getLayoutStart() + relativeIndex;
    }

    public void reset() {
        // empty
    }

    @Override
    public final void getStartOffset(int[] outArray) {
        List items = getLayoutInfo().p;
        Object firstObj = CollectionUtils.first(items);
        LayoutItem firstItem = (LayoutItem) firstObj;
        cu1 orientation = getLayoutInfo().t;
        int offset = FlowCollectorHelper.offsetOf(firstItem, orientation);
        // Subtracts q from the first entry's offset and clamps the result to at most 0. For
        // example, offset 30 with q 50 gives -20, written as 20; offset 70 with q 50 clamps to 0.
        int startOffset = -getLayoutInfo().q + offset;
        if (startOffset > 0) {
            startOffset = 0;
        }
        outArray[0] = Math.abs(startOffset);
    }

    @Override
    public final int getMaxCrossAxisSize(int relativeIndex) {
        // Uses the same coordinate matching as findItemByIndex, shifted by the first entry's
        // coordinate.
        int absoluteIndex = getLayoutStart() + relativeIndex;
        List visibleItems = getLayoutInfo().p;
        List<Object> matchingItems = new ArrayList<Object>(visibleItems.size());
        int size = visibleItems.size();
        for (int i = 0; i < size; i++) {
            Object item = visibleItems.get(i);
            LayoutItem li = (LayoutItem) item;
            int offsetValue = (getLayoutInfo().t == cu1.Vertical) ?
                    li.offsetY : li.offsetX;
            if (offsetValue == absoluteIndex) {
                matchingItems.add(item);
            }
        }
        int max = 0;
        int count = matchingItems.size();
        for (int i = 0; i < count; i++) {
            Object item = matchingItems.get(i);
            int size2 = FlowCollectorHelper.sizeOf((LayoutItem) item, getLayoutInfo().t);
            if (size2 > max) {
                max = size2;
            }
        }
        // The largest size along t among entries on that coordinate, or 0 when none match.
        return max;
    }

    @Override
    public final void getStartIndex(int[] outArray) {
        outArray[0] = getLayoutStart();
    }

    public final w51 getLayoutInfo() {
        w51 result = (w51) primary;
        if (result == null) {
            // throwUninitialized is expected to throw; the throw null ends the method if it ever
            // returns.
            Equality.throwUninitialized("layoutInfo");
            throw null;
        }
        return result;
    }

    public final ng1 getState() {
        ObservableValue snapshot = (ObservableValue) secondary;
        // Reads through the mutable state made in the constructor, so it reflects later writes to
        // that state.
        return (ng1) snapshot.getValue();
    }

    public final boolean isKickoffAlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        // Defaults to false when the key has never been stored.
        return prefs.prefs.getBoolean("alert.kickoff", false);
    }

    @Override
    public final ResourceResolver copyFor(MultivariantPlaylist multivariant, MediaPlaylist previous) {
        ((KindRegistry) primary).getClass();
        // The copy shares the same secondary list, so resolveUri on the copy applies the same
        // sources.
        return new TypedHolder(new PlaylistParser(multivariant, previous), (List) secondary, (byte) 21);
    }

    @Override
    public final ResourceResolver copy() {
        KindRegistry resolver = (KindRegistry) primary;
        // Unlike copyFor, this asks the registry for a new resolver instead of building a parser.
        return new TypedHolder(resolver.createResolver(), (List) secondary, (byte) 21);
    }

    public final ai0 createExtractor(Object... args) {
        Object lock = secondary;
        Constructor<? extends ai0> constructor;
        // Loading runs under a lock on the flag, so only one thread tries at a time and the flag
        // update is seen by all threads.
        synchronized (lock) {
            AtomicBoolean missing = (AtomicBoolean) secondary;
            if (!missing.get()) {
                try {
                    ExtensionLoader failures = (ExtensionLoader) primary;
                    constructor = failures.loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }
        // Creating the instance happens outside the lock, so slow constructors do not block other
        // callers.
        if (constructor == null) return null;
        try {
            return (ai0) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final int getLayoutEnd() {
        List items = getLayoutInfo().p;
        Object last = CollectionUtils.last(items);
        // Uses the same axis rule as getLayoutStart, but reads the last entry of p instead of the
        // first.
        return getLayoutInfo().t == cu1.Vertical ?
                ((LayoutItem) last).offsetY : ((LayoutItem) last).offsetX;
    }

    public final boolean isF1AlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        // Defaults to true when unset, unlike the kickoff and pill alerts.
        return prefs.prefs.getBoolean("alert.f1", true);
    }

    public final boolean isF1LeadAlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        return prefs.prefs.getBoolean("alert.f1lead", true);
    }

    public final boolean isPillAlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        // Defaults to false when unset.
        return prefs.prefs.getBoolean("alert.pill", false);
    }

    public final void addChange(Change existing, int start, int end, int origin, boolean isInsertion) {
        // Appends to the vector in secondary, never to the copied list in primary.
        NodeArray changes = (NodeArray) secondary;
        int currentLength = 0;
        if (changes.size != 0) {
            if (changes.size == 0) {
                Logger.logError("MutableVector is empty.");
                return;
            }
            Object lastChange = changes.items[changes.size - 1];
            Change lastChg = (Change) lastChange;
            // The running shift is the gap between end and originalEnd of the newest change, or 0
            // for an empty vector.
            currentLength = lastChg.end - lastChg.originalEnd;
        }
        if (existing == null) {
            int delta = start - currentLength;
            // Maps the new range back by the running shift. For example, a last change with end 15
            // and originalEnd 10 gives a shift of 5, so start 20, end 25 and origin 3 give start
            // 20, end 28, originalStart 15, originalEnd 20.
            Change newChange = new Change(
                    isInsertion,
                    start,
                    end + origin,
                    delta,
                    end - start + delta
            );
            changes.add(newChange);
        } else {
            // Merging keeps the insertion flag if either side had it set.
            boolean combinedInsertion = existing.isInsertion || isInsertion;
            existing.isInsertion = combinedInsertion;
            if (existing.start > start) {
                existing.start = start;
                existing.originalStart = start;
            }
            int currentEnd = existing.end;
            if (end > currentEnd) {
                // Keeps existing's shift between end and originalEnd while moving end. For
                // example, end 12 and originalEnd 10 extended to 14 give originalEnd 12.
                int deltaEnd = currentEnd - existing.originalEnd;
                existing.end = end;
                existing.originalEnd = end - deltaEnd;
            }
            // origin is added after any extension, so 14 plus origin 2 becomes 16. The merged
            // change is appended again rather than updated in place.
            existing.end += origin;
            changes.add(existing);
        }
    }

    public final EditState applyEdits(List editOperations) {
        Object op = null;
        try {
            int index = 0;
            // Commands run in list order against the same buffer; the first failure stops the
            // batch, and earlier commands stay applied.
            for (int count = editOperations.size(); index < count; index++) {
                op = (ae0) editOperations.get(index);
                ae0 command = (ae0) op;
                be0 buffer = (be0) secondary;
                command.a(buffer);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            // The error message captures the buffer state at the moment of failure, and the
            // failing op is handed to the Dispatcher that formats the command listing.
            int length = ((TextBuffer) ((be0) secondary).f).length();
            Object composition = ((be0) secondary).f();
            be0 buffer = (be0) secondary;
            String selection = vz2.i(Queries.packRange(buffer.b, buffer.c));
            sb.append("Error while applying EditCommand batch to buffer (length=").append(length)
                    .append(", composition=").append(composition)
                    .append(", selection=").append(selection).append("):")
                    .append('\n');
            CollectionUtils.appendElements(editOperations, sb, new Dispatcher(op, this, (byte) 15), 60);
            String msg = sb.toString();
            throw new RuntimeException(msg, e);
        }
        be0 buffer = (be0) this.secondary;
        buffer.getClass();
        String builtText = buffer.f.toString();
        TextHolder fullText = new TextHolder(builtText);
        long packedSelection = Queries.packRange(buffer.b, buffer.c);
        vz2 selectionRange = new vz2(packedSelection);
        long originalSelection = ((EditState) this.primary).selection;
        // If vz2.h holds for the previous state's selection, the selection is rebuilt from the
        // start and end parts of packedSelection. Otherwise the buffer's range is kept.
        vz2 finalSelection = vz2.h(originalSelection) ? null : selectionRange;
        long finalPackedSelection = finalSelection != null ? finalSelection.a : Queries.packRange(vz2.f(packedSelection), vz2.g(packedSelection));
        vz2 composition = ((be0) this.secondary).f();
        EditState newState = new EditState(fullText, finalPackedSelection, composition);
        // The new state replaces primary, so the next call reads its selection from this result.
        this.primary = newState;
        return newState;
    }

    // Copy of the holder's map restricted to the given keys
    public static MapHolder filterKeys(MapHolder source, List keys) {
        Map values = source.map;
        HashMap filtered = new HashMap<>(values);
        HashSet wanted = new HashSet<>(keys);
        // Removes from the copy while iterating the source's keys, which avoids concurrent
        // modification. Wanted keys that the source lacks are simply absent, and the source map is
        // never changed.
        for (String key : (Set<String>) values.keySet()) {
            if (!wanted.contains(key)) {
                filtered.remove(key);
            }
        }
        return new MapHolder(filtered);
    }

    public final void update(MapHolder newValue) {
        // Iterates over a copy of primary, so the map itself can change while the loop runs.
        for (Iterator iterator = new HashMap<>((HashMap) primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                // A null-keyed entry passes when its key list selects equal values from the new
                // holder and the current one.
                if (!filterKeys(newValue, keys).equals(filterKeys((MapHolder) secondary, keys))) {
                    throw null;
                }
                continue;
            }
            // An entry with a non-null key reports an error and returns before secondary changes.
            ErrorReporter.report();
            return;
        }
        // Reached only after every entry passed, so the new values are adopted in one step.
        secondary = newValue;
    }

    public final synchronized Map getSnapshot() {
        // Synchronized, so only one snapshot is ever built. After the first call, later changes to
        // the primary map are not reflected.
        Map result = (Map) secondary;
        if (result == null) {
            result = java.util.Collections.unmodifiableMap(new HashMap<String, Object>((HashMap<String, Object>) primary));
            secondary = result;
        }
        return result;
    }

    public final boolean isSpoilerAlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        return prefs.prefs.getBoolean("alert.spoiler", true);
    }

    public final boolean isCardsAlertEnabled() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        return prefs.prefs.getBoolean("alert.cards", true);
    }

    public final int getQuietFrom() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        // getQuietFrom and getQuietTo both default to 23 when unset.
        return prefs.prefs.getInt("alert.quietFrom", 23);
    }

    public final int getQuietTo() {
        PrismPreferences prefs = (PrismPreferences) primary;
        prefs.getClass();
        return prefs.prefs.getInt("alert.quietTo", 23);
    }

    public final OffloadSupport getOffloadMode(OffloadConfig config, PlaybackAttributes attributes) {
        Objects.requireNonNull(config);
        int sampleRate = config.sampleRate;
        Objects.requireNonNull(attributes);
        // Offload needs API 29 or later and a known sample rate; -1 means the sample rate is
        // unknown.
        if (Build.VERSION.SDK_INT < 29 || sampleRate == -1) {
            return OffloadSupport.UNSUPPORTED;
        }
        Context context = (Context) primary;
        Boolean cachedVariableRateSupported = (Boolean) secondary;
        Boolean isVariableRateSupported;
        // The variable-rate answer is queried from the audio parameters once and cached in
        // secondary for all later calls.
        if (cachedVariableRateSupported != null) {
            isVariableRateSupported = cachedVariableRateSupported;
        } else {
            if (context != null) {
                AudioManager audioManager = FlowCollectors.audioManagerFor(context);
                String offloadVariableRateSupported = audioManager.getParameters("offloadVariableRateSupported");
                isVariableRateSupported = Boolean.valueOf(offloadVariableRateSupported != null && offloadVariableRateSupported.equals("offloadVariableRateSupported=1"));
            } else {
                isVariableRateSupported = Boolean.FALSE;
            }
            this.secondary = isVariableRateSupported;
        }
        boolean z = isVariableRateSupported.booleanValue();
        String mimeType = config.mimeType;
        Objects.requireNonNull(mimeType);
        int androidEncoding = EncodingUtils.encodingFor(mimeType, config.codecProfile);
        // A zero encoding falls through to UNSUPPORTED at the end of the method.
        if (androidEncoding != 0) {
            int minSdkForEncoding = AudioUtils.minSdkForEncoding(androidEncoding);
            if (Build.VERSION.SDK_INT < minSdkForEncoding) {
                return OffloadSupport.UNSUPPORTED;
            }
            int channelMask = config.channelMask;
            if (channelMask == -1) {
                // A mask of -1 is derived from the channel count; a resulting 0 means no usable
                // mask.
                channelMask = AudioUtils.channelMaskForCount(config.channelCount);
            }
            if (channelMask == 0) {
                return OffloadSupport.UNSUPPORTED;
            }
            AudioFormat audioFormat;
            try {
                audioFormat = new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelMask)
                        .setEncoding(androidEncoding)
                        .build();
            } catch (IllegalArgumentException e) {
                // The builder rejects invalid combinations of rate, mask and encoding, and those
                // count as unsupported.
                return OffloadSupport.UNSUPPORTED;
            }
            if (Build.VERSION.SDK_INT >= 33) {
                int offloadSupport = AudioManager.getDirectPlaybackSupport(audioFormat, attributes.attributes());
                boolean z2 = false;
                // Bit 1 means offload is possible; both bits 1 and 2 set means gapless offload is
                // possible too.
                if ((offloadSupport & 1) == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }
                if ((offloadSupport & 3) == 3) {
                    z2 = true;
                }
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.supported = true;
                builder.gapless = z2;
                builder.variableRate = z;
                return builder.build();
            } else if (Build.VERSION.SDK_INT >= 31) {
                int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.attributes());
                // 0 means no offload. A result of 2 marks gapless offload, but it is only trusted
                // above API 32.
                if (offloadSupport == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }
                boolean z2;
                if (Build.VERSION.SDK_INT > 32 && offloadSupport == 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.supported = true;
                builder.gapless = z2;
                builder.variableRate = z;
                return builder.build();
            } else if (AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.attributes())) {
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.supported = true;
                builder.variableRate = z;
                return builder.build();
            } else {
                return OffloadSupport.UNSUPPORTED;
            }
        }
        return OffloadSupport.UNSUPPORTED;
    }

    public final void clearState() {
        primary = null;
        secondary = null;
    }

    public final void flush() {
        NodeArray queue = (NodeArray) primary;
        // Empties the vector in primary but keeps the same vector object.
        queue.clear();
    }

    public final AutofillId getAutofillId2(long virtualId) {
        // Virtual autofill ids need API 29 or later; older versions get null.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) secondary;
            View view = (View) primary;
            AutofillId viewId = view.getAutofillId();
            return AutofillIds.create(session, viewId, virtualId);
        }
        return null;
    }

    public final InputMethodManager getLazyInputMethodManager() {
        SnapshotHolder holder = (SnapshotHolder) secondary;
        // Reads the state that the View constructor stored in secondary.
        return (InputMethodManager) holder.getValue();
    }

    @Override
    public final int getTotalSize() {
        w51 info = getLayoutInfo();
        int totalSize;
        if (info.t == cu1.Vertical) {
            // i() packs two ints into a long: Vertical takes the low 32 bits and the other axis
            // takes the high 32. For example, 0x00000064000000C8 gives 200 for Vertical and 100
            // otherwise.
            totalSize = (int) (info.i() & 0xFFFFFFFFL);
        } else {
            totalSize = (int) (info.i() >> 32);
        }
        return totalSize;
    }

    @Override
    public final int getLastIndexForSpan(int span) {
        // Assumes the list holds consecutive indices starting at the first entry's j. For example,
        // a first j of 8 with 3 entries gives 10.
        List spanList = (List) getLayoutInfo().k.a(span);
        if (spanList.isEmpty()) {
            return -1;
        } else {
            Object firstPair = CollectionUtils.first(spanList);
            int startIndex = ((Number) ((wv1) firstPair).j).intValue();
            return spanList.size() + startIndex - 1;
        }
    }

    @Override
    public final int getTotalItemCount() {
        return getLayoutInfo().s;
    }

    // Layout state is read without snapshot read observation
    @Override
    public final List schedulePrefetch(int lineIndex, Action onPrefetched) {
        // Fails through throwUninitialized when no prefetch scope was stored in secondary.
        GridPrefetchScope scope = (GridPrefetchScope) secondary;
        if (scope == null) {
            Equality.throwUninitialized("prefetchScope");
            throw null;
        }
        ActionWrapper wrapper = new ActionWrapper(onPrefetched, (byte) 1);
        ArrayList requests = new ArrayList<>();
        ArrayList scheduled = new ArrayList<>();
        GridState state = scope.state;
        ThreadSnapshot snapshot = ObserverSnapshots.currentThreadSnapshot();
        Action observer = snapshot != null ? snapshot.readObserver() : null;
        // The snapshot and read observer saved here are restored in the finally block, even when a
        // read throws.
        ThreadSnapshot previous = ObserverSnapshots.makeCurrentNonObservable(snapshot);
        try {
            boolean useApproach = state.hasApproachLayout;
            ObservableValue layoutInfoState = state.layoutInfoState;
            // Uses the approach layout when hasApproachLayout is set. Otherwise it reads
            // layoutInfoState.
            w51 layoutInfo = useApproach ? state.approachLayoutInfo : (w51) layoutInfoState.getValue();
            if (layoutInfo != null) {
                IntHolder lineCounter = new IntHolder();
                // Starts at 1, and the same counter is shared by every callback scheduled for this
                // line.
                lineCounter.value = 1;
                List items = (List) layoutInfo.k.a(lineIndex);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    wv1 item = (wv1) items.get(i);
                    ThreadSnapshot itemSnapshot = ObserverSnapshots.currentThreadSnapshot();
                    Action itemObserver = itemSnapshot != null ? itemSnapshot.readObserver() : null;
                    ThreadSnapshot itemPrevious = ObserverSnapshots.makeCurrentNonObservable(itemSnapshot);
                    ItemPrefetcher prefetcher;
                    try {
                        // The prefetcher is read again from layoutInfoState for each entry, even
                        // when the approach layout supplied the entries.
                        prefetcher = ((w51) layoutInfoState.getValue()).n;
                    } finally {
                        ObserverSnapshots.restoreNonObservable(itemSnapshot, itemPrevious, itemObserver);
                    }
                    ScheduledPrefetch request = null;
                    if (prefetcher != null) {
                        int index = ((Number) item.j).intValue();
                        long constraints = ((gz) item.k).a;
                        request = prefetcher.schedule(index, constraints, false,
                                new PrefetchCallback(scheduled, lineCounter, items, wrapper, lineIndex, layoutInfo));
                    }
                    // Entries that have no prefetcher, or for which schedule returns null, are
                    // left out of the returned list.
                    if (request != null) {
                        requests.add(request);
                    }
                }
            }
        } finally {
            ObserverSnapshots.restoreNonObservable(snapshot, previous, observer);
        }
        return requests;
    }

    @Override
    public final Object resolveUri(Uri uri, ResolveOptions options) throws IOException {
        ResourceResolver resolver = (ResourceResolver) primary;
        ut0 source = (ut0) resolver.resolveUri(uri, options);
        List sources = (List) secondary;
        // A null or empty source list returns the delegate's result unchanged. Otherwise that
        // result is combined with the sources through a.
        return sources != null && !sources.isEmpty() ? (ut0) source.a(sources) : source;
    }

    public final InputMethodManager getInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) secondary;
        // Fetched once from the view's context and cached in secondary. requireNonNull throws if
        // the service is unavailable.
        if (imm == null) {
            View view = (View) primary;
            Context context = view.getContext();
            Object service = context.getSystemService("input_method");
            Objects.requireNonNull(service);
            imm = (InputMethodManager) service;
            secondary = imm;
        }
        return imm;
    }

    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboard = (ClipboardManager) secondary;
        // Fetched once from the stored context and cached in secondary. requireNonNull throws if
        // the service is unavailable.
        if (clipboard == null) {
            Context context = (Context) primary;
            Object service = context.getSystemService("clipboard");
            Objects.requireNonNull(service);
            clipboard = (ClipboardManager) service;
            secondary = clipboard;
        }
        return clipboard;
    }

    @Override
    public final int getVisibleSpan() {
        int end = getLayoutEnd();
        int start = getLayoutStart();
        // Counts both ends, so a start of 3 and an end of 7 give 5.
        return end - start + 1;
    }

    @Override
    public final Spacing getSpacing() {
        return getLayoutInfo().i;
    }

    @Override
    public final int getLayoutStart() {
        List items = getLayoutInfo().p;
        Object first = CollectionUtils.first(items);
        // Picks offsetY when t is Vertical and offsetX otherwise; every other coordinate method
        // here follows this rule.
        return getLayoutInfo().t == cu1.Vertical ?
                ((LayoutItem) first).offsetY : ((LayoutItem) first).offsetX;
    }

    @Override
    public final z20 createRenderer() {
        RenderContext ctx = (RenderContext) secondary;
        // Each call creates a new renderer from the stored context and a fresh object from the
        // render context.
        return new AudioRenderer((Context) primary, ctx.create());
    }

    public final void rebuildItems(ArrayList items) {
        int idx = 0;
        while (idx < items.size()) {
            RawItem item = (RawItem) items.get(idx);
            int type = item.type;
            // Each type-1 item overwrites secondary, so the last one wins. If building that last
            // item throws ItemException, secondary becomes null even if an earlier item succeeded.
            if (type == 1) {
                Object result;
                RawItem raw = (RawItem) items.get(idx);
                try {
                    result = new Item(raw);
                } catch (ItemException e) {
                    result = null;
                }
                secondary = result;
            }
            idx++;
        }
    }

    @Override
    public final Object collect(FlowCollectorFactory collector, kotlin.coroutines.Continuation cont) {
        ResultBox result = new ResultBox();
        Object flow = primary;
        Object sink = secondary;
        RetryingCollector retryingCollector = new RetryingCollector(result, collector, (CollectorOwner) sink, (byte) 1);
        Object collected = ((or) flow).a(retryingCollector, cont);
        Object coroutineSuspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        // A suspended collection passes the suspension marker upward; otherwise the result is
        // Unit.INSTANCE.
        return collected == coroutineSuspended ? collected : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 7: {  // ChangeList
                StringBuilder sb = new StringBuilder("ChangeList(changes=[");
                NodeArray changes = (NodeArray) primary;
                Object[] items = changes.items;
                int n = changes.size;
                int i = 0;
                while (i < n) {
                    Change change = (Change) items[i];
                    int os = change.originalStart;
                    int oe = change.originalEnd;
                    int s = change.start;
                    int e = change.end;
                    // Prints each change as original range, an arrow, then current range. For
                    // example, original (0,3) and current (0,5) give "(0,3)->(0,5)".
                    String entry = Strings.concat("(", os, ",", oe, ")->(").append(s).append(",").append(e).append(")").toString();
                    sb.append(entry);
                    // Adds a separator after every entry except the last.
                    if (i < ((NodeArray) primary).size - 1) {
                        sb.append(", ");
                    }
                    i = i + 1;
                }
                sb.append("])");
                return sb.toString();
            }
            case 4: {  // AnimationResult
                // Prints secondary as endReason and primary as endState.
                return "AnimationResult(endReason=" + secondary + ", endState=" + primary + ")";
            }
            default:
                return super.toString();
        }
    }
}
