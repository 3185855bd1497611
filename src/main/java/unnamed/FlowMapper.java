/*
 * One click action class covers sixteen unrelated actions, with kind selecting how target is cast
 * and what perform does. The actions include registering an observer, refreshing style snapshots,
 * cycling quiet-hours preferences and resolving the item at an offset. Others drain pending
 * callbacks, force a layout remeasure, reset text nodes, send a RemoteAction intent and create an
 * input connection. Any Throwable from a case is rethrown unchanged, so checked exceptions leave
 * perform without being wrapped.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;

import java.util.List;
import kotlin.Unit;

public final class FlowMapper implements NoArgumentCallback {
    public final byte kind;
    public final Object target;

    public FlowMapper(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b() {
        try {
            byte kind = this.kind;
            StyleSnapshot snapshot = null;
            Object value = null;
            switch (kind) {
                case 0: {
                    LifecycleHost holder = (LifecycleHost) this.target;
                    holder.getLifecycle().addObserver(new ObserverAdapter(holder, (byte) 0));
                    return Unit.INSTANCE;
                }
                // Reads the node's current STYLE local and keeps it as source. snapshot copies its
                // three values, or is null when the local has none.
                case 1: {
                    StyledNode node = (StyledNode) this.target;
                    StyleValues values = (StyleValues) NodeLocals.currentValueOf(node, LocalKeys.STYLE);
                    node.source = values;
                    if (values != null) {
                        snapshot = new StyleSnapshot(values.first, values.second, values.third);
                        value = snapshot;
                    }
                    node.snapshot = snapshot;
                    return Unit.INSTANCE;
                }
                // Returns the store's current FloatBits value as it is.
                case 2: {
                    FloatBits bits = (FloatBits) ((DeviceStore) this.target).getValue();
                    long packed = bits.packedValue;
                    return bits;
                }
                case 3:
                    return (ViewParent) this.target;
                // Windows are (from, to) pairs. Example: a stored (23, 8) is at index 1, so the
                // next window is (22, 7). A stored (0, 9) wraps to (23, 23). A pair not in the
                // list counts as index 0, so it moves to (23, 8).
                case 4: {
                    TypedHolder holder = (TypedHolder) this.target;
                    Pair2[] quietWindows = new Pair2[]{
                            new Pair2(23, 23),
                            new Pair2(23, 8),
                            new Pair2(22, 7),
                            new Pair2(0, 9)
                    };
                    List list = Builders.listOf(quietWindows);
                    int quietFrom = holder.getQuietFrom();
                    PrismPreferences preferences = (PrismPreferences) holder.primary;
                    int quietTo = holder.getQuietTo();
                    // Moves on to the next quiet-hours window, starting over after the last one
                    int indexOf = list.indexOf(new Pair2(quietFrom, quietTo));
                    if (indexOf < 0) {
                        indexOf = 0;
                    }

                    indexOf++;
                    Pair2 next = (Pair2) list.get(indexOf % list.size());
                    int nextFrom = ((Number) next.first).intValue();
                    int nextTo = ((Number) next.second).intValue();
                    preferences.putInt("alert.quietFrom", nextFrom);
                    preferences.putInt("alert.quietTo", nextTo);
                    return Unit.INSTANCE;
                }
                // Clears the hidden advertisers by replacing them with the shared empty set.
                case 5:
                    ((PrismPreferences) this.target).setHiddenAdvertisers(EmptySetValue.INSTANCE);
                    return Unit.INSTANCE;
                // Returns the item under the stored offset, or null when the offset is unset or
                // empty.
                case 6: {
                    ItemPager pager = (ItemPager) this.target;
                    ObservableValue offsetState = pager.offsetState;
                    // 9205357640488583168L is the sentinel of an unset offset
                    return ((Offset) offsetState.getValue()).packedValue != 9205357640488583168L
                            && !Offset.isEmpty(((Offset) offsetState.getValue()).packedValue)
                            ? pager.layout.itemAt(((Offset) offsetState.getValue()).packedValue) : value;
                }
                // Feeds every entry's pending set to its callback and then clears it, repeating
                // while holder.hasPending reports more work. The applying flag is set under
                // holder.lock and reset in finally. A call that arrives during a pass skips the
                // body, and a callback exception still resets the flag.
                case 7: {
                    Holder holder = (Holder) this.target;
                    do {
                        synchronized (holder.lock) {
                            if (!holder.applying) {
                                holder.applying = true;
                                try {
                                    NodeArray entries = holder.entries;
                                    Object[] items = entries.items;
                                    int size = entries.size;
                                    for (int i = 0; i < size; i++) {
                                        ObservedScopeMap entry = (ObservedScopeMap) items[i];
                                        ActiveConnection pending = entry.pending;
                                        ValueCallback callback = entry.callback;
                                        Object[] keys = pending.values;
                                        long[] metadata = pending.metadata;
                                        // Each long in metadata packs eight one-byte slot tags,
                                        // and the scan stops at index length - 2. The value for
                                        // slot s of group g is at g * 8 + s.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slots = metadata[group];
                                                // Each metadata byte below 128 marks an occupied slot
                                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Each group has eight slots except the last, which
                                                    // has seven. When group == lastGroup, ~0 >>> 31 is
                                                    // 1; for earlier groups the shifted value is 0.
                                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < count; slot++) {
                                                        // Each occupied slot passes its key to the callback,
                                                        // and the tags shift right one byte per slot.
                                                        if ((slots & 0xffL) < 128L) {
                                                            callback.invoke(keys[(group << 3) + slot]);
                                                        }
                                                        slots >>= 8;
                                                    }
                                                    if (count != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        pending.clear();
                                    }
                                } finally {
                                    holder.applying = false;
                                }
                            }
                        }
                    } while (holder.hasPending());
                    return Unit.INSTANCE;
                }
                case 8: {
                    LayoutState state = ((SessionHolder) this.target).state();
                    LayoutNode root = state.root;
                    int childCount = root.children().size;
                    // Only when the remembered child count differs from the current one are all
                    // slots marked dirty and a remeasure requested, using the same group scan as
                    // kind 7.
                    if (state.currentIndex != childCount) {
                        SlotMap slotMap = state.slots;
                        Object[] values = slotMap.values;
                        long[] metadata = slotMap.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((NodeState) values[(group << 3) + slot]).forceRecompose = true;
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // With a lookahead root, a lookahead remeasure is requested unless its
                        // delegate already has one pending. Otherwise a plain remeasure is
                        // requested unless one is pending.
                        if (root.lookaheadRoot != null) {
                            if (!root.layoutDelegate.lookaheadMeasureRequested) {
                                LayoutNode.requestLookaheadRemeasure(root, false, 7);
                            }
                        } else if (!root.isMeasurePending()) {
                            LayoutNode.requestRemeasure(root, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Drops the text substitution, invalidates semantics, measurement and draw, then
                // returns TRUE.
                case 9: {
                    BasicTextNode node = (BasicTextNode) this.target;
                    node.substitution = null;
                    RuntimeHelpers.invalidateSemantics(node);
                    MeasureHelpers.invalidateMeasurement(node);
                    DrawHelpers.invalidateDraw(node);
                    return Boolean.TRUE;
                }
                // Fires the RemoteAction's PendingIntent.
                case 10:
                    PendingIntents.send(((RemoteAction) this.target).getActionIntent());
                    return Unit.INSTANCE;
                // A detached node resolves to Resolution.NONE without calling resolve.
                case 11: {
                    InteractiveFocusNode node = (InteractiveFocusNode) this.target;
                    return node.isAttached ? SharedHelpers.resolve(node) : Resolution.NONE;
                }
                // Combines offsetX, offsetY and scale with the current packed size into one packed
                // value wrapped as FloatBits.
                case 12: {
                    PositionedNode node = (PositionedNode) this.target;
                    long packed = GeometryMath.compute(node.offsetX, node.offsetY, node.scale,
                            ((IntSizeValue) node.sizeState.getValue()).packedValue);
                    return new FloatBits(packed);
                }
                // The connection is created on the host's view with fullEditor false.
                case 13: {
                    TextInputHost host = (TextInputHost) this.target;
                    return new BaseInputConnection(host.view, false);
                }
                // Performs the same reset as kind 9, but for an AnnotatedTextNode.
                case 14: {
                    AnnotatedTextNode node = (AnnotatedTextNode) this.target;
                    node.substitution = null;
                    RuntimeHelpers.invalidateSemantics(node);
                    MeasureHelpers.invalidateMeasurement(node);
                    DrawHelpers.invalidateDraw(node);
                    return Boolean.TRUE;
                }
                // Any kind above 14 treats target as a MirroredPainter and writes Unit into its
                // invalidator.
                default: {
                    MirroredPainter painter = (MirroredPainter) this.target;
                    Unit unit = Unit.INSTANCE;
                    painter.invalidator.setValue(unit);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure the cast to T has no effect, so the original Throwable object is thrown.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
