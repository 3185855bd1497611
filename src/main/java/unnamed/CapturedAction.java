/*
 * Bundles many small deferred actions into one ClickAction. The byte kind picks a branch of
 * invoke(), and first and second hold that branch's two operands, cast to the types the branch
 * expects. Kinds 0 through 28 each have their own case; any other kind reaches the default, which
 * looks up a custom group key in the database. The branches range from UI state updates and
 * capturing results into a ResultHolder to transactional database rewrites and launching a
 * purchase flow. Any Throwable raised by a branch leaves invoke() unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class CapturedAction implements ClickAction {
    /**
     * Selects which case of invoke() runs. The fields are final, so a given instance always reruns
     * the same case on the same operands.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor takes kind last, unlike the field order. Callers must pass operands whose
     * runtime types match the casts in the chosen case, or invoke() throws ClassCastException.
     */
    public CapturedAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every exception from a case, checked or not, is passed to rethrow and escapes invoke()
        // as the same object.
        try {
            // Cases with no meaningful result return this shared Unit instance.
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    MainViewModel mainViewModel = (MainViewModel) this.first;
                    Match alertItem = (Match) this.second;
                    AppContainer appContainer = mainViewModel.app;
                    ((HashSet) appContainer.getState().alertFilter.mutedIds).add(alertItem.id);
                    // The pending value is cleared before the dialog is dismissed. A message
                    // naming the alert's source and target is then passed to setSearchQuery.
                    appContainer.getState().pending.setValue(null);
                    mainViewModel.dismissDialog();
                    mainViewModel.setSearchQuery("No more alerts from " + alertItem.home.name + " v " + alertItem.away.name + " today");
                    return unit;
                }
                case 1:
                    return ComposeOwner.dispatchKey((ComposeOwner) this.first, (KeyEvent) this.second);
                case 2: {
                    DragSession dragSession = (DragSession) this.first;
                    LayoutTarget layoutTarget = (LayoutTarget) this.second;
                    ValueSource valueSource = dragSession.horizontalRange;
                    ValueSource valueSource2 = dragSession.verticalRange;
                    Float lastHorizontal = dragSession.lastHorizontal;
                    Float lastVertical = dragSession.lastVertical;
                    // Delta is the current range value minus the value seen last time; for
                    // example, last 10.0 and now 15.0 gives 5.0. On the first call the last value
                    // is null, so the delta is 0 and only the baseline is recorded at the end.
                    float floatValue = valueSource != null && lastHorizontal != null ? ((Number) valueSource.value.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0f;
                    float floatValue2 = valueSource2 != null && lastVertical != null ? ((Number) valueSource2.value.invoke()).floatValue() - lastVertical.floatValue() : 0.0f;
                    // Bounds are refreshed and changes announced only when at least one axis
                    // moved.
                    if (floatValue != 0.0f || floatValue2 != 0.0f) {
                        int virtualId = layoutTarget.mapNodeId(dragSession.nodeId);
                        LoopBlock block = (LoopBlock) layoutTarget.currentNodes().get(layoutTarget.firstTrackedId);
                        if (block != null) {
                            // If computing bounds throws IllegalStateException for this node, its
                            // bounds stay as they were and the rest of the update still runs.
                            try {
                                AccessNode accessNode = layoutTarget.firstTrackedInfo;
                                if (accessNode != null) {
                                    Rect rect = layoutTarget.boundsInScreen(block);
                                    accessNode.info.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        LoopBlock block2 = (LoopBlock) layoutTarget.currentNodes().get(layoutTarget.secondTrackedId);
                        if (block2 != null) {
                            try {
                                AccessNode accessNode2 = layoutTarget.secondTrackedInfo;
                                if (accessNode2 != null) {
                                    Rect rect2 = layoutTarget.boundsInScreen(block2);
                                    accessNode2.info.setBoundsInScreen(rect2);
                                }
                            } catch (IllegalStateException unused2) {
                            }
                        }
                        // Invalidation follows the bounds updates of both tracked nodes, so the
                        // redraw sees the new values.
                        layoutTarget.view.invalidate();
                        LoopBlock block3 = (LoopBlock) layoutTarget.currentNodes().get(virtualId);
                        if (block3 != null) {
                            SemanticsTreeNode itemHolder = block3.holder;
                            if (itemHolder != null) {
                                LayoutNode layoutNode = itemHolder.layoutNode;
                                if (layoutNode != null) {
                                    // Ranges are stored per virtual id only when that node has a
                                    // layout node. A null range source leaves any earlier entry
                                    // for that id in place.
                                    if (valueSource != null) {
                                        layoutTarget.horizontalRanges.put(virtualId, valueSource);
                                    }
                                    if (valueSource2 != null) {
                                        layoutTarget.verticalRanges.put(virtualId, valueSource2);
                                    }
                                    layoutTarget.sendSubtreeChange(layoutNode);
                                }
                            }
                        }
                    }
                    // Baselines are updated even when no delta was found, so the next call
                    // measures from this reading.
                    if (valueSource != null) {
                        dragSession.lastHorizontal = (Float) valueSource.value.invoke();
                    }
                    if (valueSource2 != null) {
                        dragSession.lastVertical = (Float) valueSource2.value.invoke();
                    }
                    return unit;
                }
                case 3:
                    ((ResultHolder) this.first).value = ((ClickAction) this.second).invoke();
                    return unit;
                case 4: {
                    TransitionState transitionState = (TransitionState) this.first;
                    ObservableState targetState = transitionState.targetState;
                    SuspendFunction2 predicate = (SuspendFunction2) this.second;
                    Object currentState = transitionState.getCurrentState();
                    VisibilityPhase postExit = VisibilityPhase.PostExit;
                    // Returns true only when the current and target phases are both PostExit and
                    // the predicate accepts them. In every other case the predicate is never
                    // called.
                    return currentState == postExit && targetState.getValue() == postExit
                            ? ((Boolean) predicate.invoke(transitionState.getCurrentState(), targetState.getValue())).booleanValue()
                            : false;
                }
                case 5:
                    ((CallbackHolder) this.first).callback = (ClickAction) this.second;
                    return unit;
                case 6: {
                    OutlineNode outlineNode = (OutlineNode) this.first;
                    NodeDrawScope scope = (NodeDrawScope) this.second;
                    // Recomputes the outline from the shape on each call, using the scope's
                    // current size and layout direction.
                    outlineNode.outline = outlineNode.shape.createOutline(scope.drawScope.getSize(), scope.getLayoutDirection(), scope);
                    return unit;
                }
                case 7: {
                    StateFlagsSource source = (StateFlagsSource) this.first;
                    MutableValue state = (MutableValue) this.second;
                    // Encodes the two flags as bits worth 1 and 2. The first flag alone gives 1,
                    // the second alone gives 2, both give 3 and neither gives 0.
                    int firstFlag = source.hasFirstFlag() ? 1 : 0;
                    int secondFlag = source.hasSecondFlag() ? 2 : 0;
                    state.setValue(new FlagSet(firstFlag | secondFlag));
                    return unit;
                }
                case 8: {
                    WindowState windowState = (WindowState) this.first;
                    // The && short-circuits, so focus is queried only when the stored flag is
                    // true. The second operand must hold a Boolean.
                    return ((Boolean) ((MutableValue) this.second).getValue()).booleanValue() && ((WindowStateImpl) windowState).isFocused();
                }
                case 9: {
                    ClickAction boundsProvider = (ClickAction) this.first;
                    NodeCoordinator coordinator = (NodeCoordinator) this.second;
                    // A result from the provider wins over the measured size. A null provider or a
                    // null result falls through.
                    if (boundsProvider != null) {
                        i92 bounds = (i92) boundsProvider.invoke();
                        if (bounds != null) {
                            return bounds;
                        }
                    }
                    // Returns null while detached. Once attached, the rect starts at packed offset
                    // 0 and spans the measured size.
                    if (!coordinator.getTailNode().isAttached) {
                        return null;
                    }
                    return Geometry.rectOf(0L, CommonUtils.toSize(coordinator.measuredSize));
                }
                case 10: {
                    ListenerOwner owner = (ListenerOwner) this.first;
                    Listener listener = (Listener) this.second;
                    owner.listeners.register(listener);
                    return unit;
                }
                case 11: {
                    // Scans every group of the slot table, first checking the group's node and
                    // then its data slots. A hit is the target itself or the unwrapped value of a
                    // ValueWrapper, and the first hit stops the whole scan.
                    CompositionState composition = ((CompositionHolder) this.first).composition;
                    SlotTable slotTable = composition.slotTable;
                    SlotReader reader = slotTable.openReader();
                    Object target = this.second;
                    GroupLocation location = null;
                    try {
                        search:
                        for (int group = 0; group < slotTable.groupsSize; group++) {
                            if (reader.isNode(group)) {
                                Object node = reader.node(group);
                                // Matching uses identity, not equals.
                                if (node == target || (node instanceof ValueWrapper ? ((ValueWrapper) node).value : null) == target) {
                                    // A node match records a null slot index, which sets it apart
                                    // from a slot match.
                                    location = new GroupLocation(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int dataStart = SlotTableUtils.dataAnchor(group, groups);
                            int nextGroup = group + 1;
                            // a group's slots end where the next group's data starts
                            int slotCount = (nextGroup < reader.groupCount ? groups[nextGroup * 5 + 4] : reader.slotCount) - dataStart;
                            // For example, a data start of 10 with the next group's anchor at 14
                            // gives slotCount 4, covering slots 0 to 3. The last group instead
                            // runs to the reader's slotCount.
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = reader.slot(group, slot);
                                if (value == target || (value instanceof ValueWrapper ? ((ValueWrapper) value).value : null) == target) {
                                    location = new GroupLocation(group, slot);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // The reader is closed even if the scan throws.
                        reader.close();
                    }
                    List list;
                    if (location != null) {
                        int group = location.group;
                        Integer slotIndex = location.slotIndex;
                        // Path building opens its own reader, because the search reader is already
                        // closed, and closes it in its own finally.
                        SlotReader pathReader = slotTable.openReader();
                        ArrayList path;
                        try {
                            path = SourceTracing.buildPath(pathReader, group, slotIndex);
                        } finally {
                            pathReader.close();
                        }
                        // The path inside this table comes first, followed by the composition's
                        // parent path.
                        list = CollectionUtils.plus(path, composition.getParentPath());
                    } else {
                        // Without a match the path is empty, but the composition's descriptor is
                        // still reported.
                        list = EmptyListHolder.INSTANCE;
                    }
                    return new CompositionGroupInfo(list, composition.descriptor);
                }
                case 12: {
                    // The second operand is invoked at call time for fresh coordinates, which are
                    // mapped and then packed into one long.
                    long packed = OffsetMath.toPacked(((PositionMapper) this.first).map((Coordinates) ((ClickAction) this.second).invoke()));
                    return new PackedOffset(packed);
                }
                case 13: {
                    ItemRegistry registry = (ItemRegistry) this.first;
                    RegistryItem item = (RegistryItem) this.second;
                    registry.items.register(item);
                    return unit;
                }
                case 14: {
                    Context context = (Context) this.first;
                    PurchaseManager controller = (PurchaseManager) this.second;
                    // unwrap the context until the hosting activity is found
                    Activity activity;
                    // Activity extends ContextWrapper, so an Activity passes the first test and is
                    // caught by the second. A context that is not a ContextWrapper ends the walk
                    // with null, and then nothing is launched.
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity != null) {
                        BillingClient client = controller.billingClient;
                        // With no client yet, this call only connects and does not launch the
                        // purchase flow; a later invoke() is needed for that.
                        if (client == null) {
                            controller.connect();
                        } else {
                            ProductInfo productDetails = controller.productDetails;
                            // If product details are not loaded, nothing happens and Unit is
                            // returned.
                            if (productDetails != null) {
                                ProductParamsBuilder builder = new ProductParamsBuilder((byte) 6, false);
                                builder.product = productDetails;
                                // The offer token is copied only when the product has a purchase
                                // offer with a non-null token.
                                if (productDetails.getPurchaseOffer() != null) {
                                    String offerToken = productDetails.getPurchaseOffer().offerToken;
                                    if (offerToken != null) {
                                        builder.offerToken = offerToken;
                                    }
                                }
                                // Each validation failure reports through Errors and returns null
                                // instead of launching the flow.
                                if ((ProductInfo) builder.product == null) {
                                    Errors.invalidState("ProductDetails is required for constructing ProductDetailsParams.");
                                    return null;
                                }
                                List list = Lists.listOf(new ProductParams(builder));
                                ArrayList params = new ArrayList<>(list);
                                if (params.isEmpty()) {
                                    Errors.invalidArgument("Details of the products must be provided.");
                                    return null;
                                }
                                int size = params.size();
                                for (int index = 0; index < size; index++) {
                                    if (params.get(index) == null) {
                                        Errors.invalidArgument("ProductDetailsParams cannot be null.");
                                        return null;
                                    }
                                }
                                FlowParams flowParams = new FlowParams((byte) 2);
                                // hasPackageName is true when the first product's JSON has a
                                // non-empty "packageName" string.
                                flowParams.hasPackageName = !((ProductParams) params.get(0)).product.json.optString("packageName").isEmpty();
                                flowParams.updateParams = new UpdateParams((byte) 0);
                                flowParams.extraProducts = new ArrayList<>();
                                // The product params are copied into an immutable list before the
                                // flow is launched with the found activity.
                                flowParams.productParams = ImmutableLists.copyOf(params);
                                client.launchPurchaseFlow(activity, flowParams);
                                return unit;
                            }
                        }
                    }
                    return unit;
                }
                case 15: {
                    Context context = (Context) this.first;
                    MutableValue confirmed = (MutableValue) this.second;
                    // the first call asks for confirmation, the second clears all app data
                    if (!(Boolean) confirmed.getValue()) {
                        confirmed.setValue(Boolean.TRUE);
                    } else {
                        ((ActivityManager) context.getSystemService("activity")).clearApplicationUserData();
                    }
                    return unit;
                }
                case 16:
                    ((ResultHolder) this.first).value = UiHelpers.resolve((RenderRequest) this.second, Defaults.DEFAULT);
                    return unit;
                case 17:
                    ((ResultHolder) this.first).value = ((Renderer17) this.second).render();
                    return unit;
                case 18:
                    ((ResultHolder) this.first).value = UiHelpers.resolve((RenderRequest18) this.second, Defaults.DEFAULT);
                    return unit;
                case 19: {
                    KeyedEntry entry = (KeyedEntry) this.first;
                    StateMap map = (StateMap) this.second;
                    if (entry != null) {
                        String key = entry.key;
                        if (key != null) {
                            // Toggles the key: a key that is present is removed, and an absent key
                            // is stored with its entry. A null entry or a null key is ignored.
                            if (map.containsKey(key)) {
                                map.remove(key);
                            } else {
                                map.put(key, entry);
                            }
                        }
                    }
                    return unit;
                }
                case 20: {
                    MainViewModel mainViewModel = (MainViewModel) this.first;
                    InputRequest request = (InputRequest) this.second;
                    // The new dialog entry has a null first argument, empty text and the request's
                    // value. It is pushed only after dismissDialog has run.
                    DialogEntry dialog = new DialogEntry(null, "", request.value);
                    mainViewModel.dismissDialog();
                    mainViewModel.pendingDialogs.add(dialog);
                    return unit;
                }
                case 21: {
                    String text = (String) this.first;
                    ((MutableValue) this.second).setValue(text);
                    return unit;
                }
                case 22: {
                    // 1800000 ms is 30 minutes. For example, a source of 4,500,000 gives 4,500,000
                    // − 900,000 − 1,800,000 = 1,800,000.
                    MutableLongState source = (MutableLongState) this.first;
                    // start of the previous half-hour slot
                    ((MutableLongState) this.second).setCurrentValue(source.getCurrentValue() - source.getCurrentValue() % 1800000L - 1800000L);
                    return unit;
                }
                case 23:
                    ((ModifierNodeVisitor) this.first).visit((ModifierNode) this.second);
                    return unit;
                case 24: {
                    LayoutNode layoutNode = (LayoutNode) this.first;
                    ResultHolder config = (ResultHolder) this.second;
                    // Bit 8 marks the node kind this walk handles. If the head's aggregateKinds
                    // lacks that bit, the chain is not walked at all.
                    NodeChain chain = layoutNode.nodes;
                    // walk the chain from the tail and apply every semantics node
                    if ((((ModifierNode) chain.head).aggregateKinds & 8) != 0) {
                        // Follows parent links from the tail. Only nodes whose own kinds include
                        // bit 8 are expanded.
                        for (ModifierNode node = (TailNode) chain.tail; node != null; node = node.parent) {
                            if ((node.kinds & 8) != 0) {
                                ModifierNode current = node;
                                NodeVector stack = null;
                                while (current != null) {
                                    if (current instanceof SemanticsNode) {
                                        SemanticsNode semanticsNode = (SemanticsNode) current;
                                        // A merging node replaces config.value with a fresh
                                        // SemanticsConfig. Properties applied earlier in the walk
                                        // stay in the replaced config, and later nodes write into
                                        // the new one.
                                        if (semanticsNode.shouldMergeDescendants()) {
                                            SemanticsConfig merged = new SemanticsConfig();
                                            config.value = merged;
                                            merged.mergingEnabled = true;
                                        }
                                        // Clearing is marked on whichever config is current at
                                        // that moment.
                                        if (semanticsNode.shouldClearDescendants()) {
                                            ((SemanticsConfig) config.value).clearingSemantics = true;
                                        }
                                        semanticsNode.applySemantics((SemanticsReceiver) config.value);
                                    } else if ((current.kinds & 8) != 0 && current instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kinds & 8) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        // The stack is created only when a node has more
                                                        // than one matching delegate, with room for 16
                                                        // nodes.
                                                        stack = new NodeVector(0, new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Continues with the next saved node; the inner loop ends when
                                    // pop yields null.
                                    current = NodeUtils.pop(stack);
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 25: {
                    State deferred = (State) this.first;
                    ContentLoader loader = (ContentLoader) this.second;
                    ContentSpec value = (ContentSpec) deferred.getValue();
                    // Pairs the deferred spec with the owner's size as read at invoke time.
                    SizedSpec sized = new SizedSpec((Dimension) loader.owner.sizeState.getValue(), value);
                    return new LoadedContent(loader, value, sized);
                }
                case 26: {
                    RouteDefinition definition = (RouteDefinition) this.first;
                    RouteHandler handler = (RouteHandler) this.second;
                    // Binds the route definition to its handler with empty arguments.
                    return new RouteBinding(definition, EmptyArgs.VALUE, handler);
                }
                case 27: {
                    PageDatabase localDatabase = (PageDatabase) this.first;
                    OneArgumentFunction source = (OneArgumentFunction) this.second;
                    CountHolder counter = new CountHolder();
                    SQLiteDatabase database = localDatabase.openDatabase();
                    // The delete and every insert form one transaction. If forEach or an insert
                    // throws, setTransactionSuccessful is skipped and endTransaction rolls back,
                    // so the old programme rows survive.
                    database.beginTransactionNonExclusive();
                    try {
                        database.execSQL("DELETE FROM programme");
                        SQLiteStatement statement = database.compileStatement("INSERT INTO programme(epg_id,start,stop,title,descr) VALUES(?,?,?,?,?)");
                        try {
                            source.a(new ProgrammeInserter(statement, counter));
                        } catch (Throwable e) {
                            // On failure the statement is closed with the error attached before
                            // rethrowing; on success it is closed with no error.
                            Closeables.closeFinally(statement, e);
                            throw e;
                        }
                        Closeables.closeFinally(statement, null);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Listeners are notified only after a committed run, since an exception leaves
                    // before this line.
                    localDatabase.notifyChanged();
                    // Returns the number of rows the inserter counted through the shared counter.
                    return counter.count;
                }
                case 28: {
                    PageDatabase localDatabase = (PageDatabase) this.first;
                    BufferedReader reader = (BufferedReader) this.second;
                    // Restores a JSON backup into the database in one transaction. It returns the
                    // ids of the inserted playlists and the string-valued settings.
                    List tables = BackupTables.TABLES;
                    ArrayList playlistIds = new ArrayList<>();
                    HashMap settings = new HashMap<>();
                    SQLiteDatabase database = localDatabase.openDatabase();
                    database.beginTransactionNonExclusive();
                    try {
                        // Five fixed tables and every table listed in BackupTables.TABLES are
                        // emptied first. A section missing from the backup therefore leaves its
                        // table empty.
                        database.execSQL("DELETE FROM programme");
                        database.execSQL("DELETE FROM episode");
                        database.execSQL("DELETE FROM item");
                        database.execSQL("DELETE FROM grp");
                        database.execSQL("DELETE FROM playlist");
                        Iterator iterator = tables.iterator();
                        while (iterator.hasNext()) {
                            database.execSQL("DELETE FROM " + (String) ((ValuePair) iterator.next()).first);
                        }
                        JsonReader json = new JsonReader(reader);
                        try {
                            json.beginObject();
                            while (json.hasNext()) {
                                String section = json.nextName();
                                ValuePair table = null;
                                // Each TABLES entry pairs a table name (first) with its ordered
                                // column list (second). The section name is matched against the
                                // table name.
                                for (Object candidate : tables) {
                                    if (ObjectEquality.areEqual(((ValuePair) candidate).first, section)) {
                                        table = (ValuePair) candidate;
                                        break;
                                    }
                                }
                                // "playlists" is checked before the table list and "settings"
                                // after it. A listed table named "settings" would therefore be
                                // restored as a table.
                                if (ObjectEquality.areEqual(section, "playlists")) {
                                    json.beginArray();
                                    while (json.hasNext()) {
                                        ContentValues values = new ContentValues();
                                        json.beginObject();
                                        while (json.hasNext()) {
                                            String key = json.nextName();
                                            // Fields with a null value are consumed and left out
                                            // of the row.
                                            if (json.peek() == JsonToken.NULL) {
                                                json.nextNull();
                                                continue;
                                            }
                                            if (key != null) {
                                                // The text fields are read as strings, and id, kind
                                                // and refresh_on_launch as longs. Any other key has
                                                // its value skipped.
                                                switch (key) {
                                                    case "epg_url":
                                                    case "source":
                                                    case "username":
                                                    case "name":
                                                    case "password":
                                                    case "user_agent":
                                                        values.put(key, json.nextString());
                                                        continue;
                                                    case "id":
                                                    case "kind":
                                                    case "refresh_on_launch":
                                                        values.put(key, Long.valueOf(json.nextLong()));
                                                        continue;
                                                    default:
                                                        break;
                                                }
                                            }
                                            json.skipValue();
                                        }
                                        json.endObject();
                                        // Only playlists that have both name and source are
                                        // inserted. insertOrThrow turns any insert failure into an
                                        // exception that rolls back the entire restore.
                                        if (values.containsKey("name") && values.containsKey("source")) {
                                            playlistIds.add(Long.valueOf(database.insertOrThrow("playlist", null, values)));
                                        }
                                    }
                                    json.endArray();
                                } else if (table != null) {
                                    // each row is an array of values in the table's column order
                                    json.beginArray();
                                    while (json.hasNext()) {
                                        ContentValues values = new ContentValues();
                                        json.beginArray();
                                        int column = 0;
                                        while (json.hasNext()) {
                                            // Values map to columns by position. For example, with
                                            // columns [a, b] the row [1, "x", 2] stores a=1 and
                                            // b="x", and the third value is skipped.
                                            List columns = (List) table.second;
                                            String columnName = (String) CollectionUtils.getOrNull(column++, columns);
                                            if (columnName == null) {
                                                json.skipValue();
                                            } else if (json.peek() == JsonToken.NULL) {
                                                json.nextNull();
                                                values.putNull(columnName);
                                            } else if (json.peek() == JsonToken.NUMBER) {
                                                values.put(columnName, Long.valueOf(json.nextLong()));
                                            } else {
                                                values.put(columnName, json.nextString());
                                            }
                                        }
                                        json.endArray();
                                        // 5 replaces the existing row on conflict
                                        database.insertWithOnConflict((String) table.first, null, values, 5);
                                    }
                                    json.endArray();
                                } else if (ObjectEquality.areEqual(section, "settings")) {
                                    json.beginObject();
                                    while (json.hasNext()) {
                                        String key = json.nextName();
                                        // Only settings with string values are kept; other values
                                        // are skipped.
                                        if (json.peek() == JsonToken.STRING) {
                                            settings.put(key, json.nextString());
                                            continue;
                                        }
                                        json.skipValue();
                                    }
                                    json.endObject();
                                } else {
                                    // Sections that are not recognised are skipped entirely.
                                    json.skipValue();
                                }
                            }
                            json.endObject();
                        } catch (Throwable e) {
                            // On a parse failure the reader is closed with that error attached,
                            // and the rethrow rolls back the transaction, undoing the deletes.
                            Closeables.closeFinally(json, e);
                            throw e;
                        }
                        json.close();
                        // Makes sure a profile with id 1 exists after the restore, inserting a
                        // default one when it is missing.
                        if (DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM profile WHERE id=1", null) == 0L) {
                            database.execSQL("INSERT INTO profile(id,name,kids,color) VALUES(1,'Main',0,0)");
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Listeners are notified only once the restore has committed.
                    localDatabase.notifyChanged();
                    return new RestoreResult(playlistIds, settings);
                }
                default: {
                    PageDatabase localDatabase = (PageDatabase) this.first;
                    GroupItem group = (GroupItem) this.second;
                    SQLiteDatabase database = localDatabase.openDatabase();
                    // Finds a custom entry of this group's kind whose key starts with "g:" and
                    // whose name matches. For example, the key "g:abc" yields "abc". With no match
                    // the group's own name is returned, and the cursor is closed on both paths.
                    String[] args = new String[2];
                    args[0] = String.valueOf(group.kind.code);
                    String name = group.name;
                    args[1] = name;
                    Cursor cursor = database.rawQuery("SELECT key FROM custom WHERE kind=? AND key LIKE 'g:%' AND name=?",
                            args);
                    try {
                        if (cursor.moveToFirst()) {
                            // strip the "g:" prefix
                            name = cursor.getString(0).substring(2);
                        }
                    } catch (Throwable e) {
                        Closeables.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                    return name;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so any Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
