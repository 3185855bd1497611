/*
 * Stand-ins for Compose foundation and UI entry points, which no registry serves for Android here,
 * under the names the screens call them by: alignments, size, padding, clip and background
 * modifiers, box, row, column and spacer emitters, the modifier setters of a new layout node, text,
 * icons, effects and snapshot state helpers. Each names one thing; where the files use another
 * name for the same thing (Padding and Paddings, TextKit and TextComposables ...), that name hands
 * on to this one.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object Alignments {
    @JvmField val TopStart = Alignment(-1f, -1f)
    @JvmField val Center = Alignment(0f, 0f)
    @JvmField val Top = VerticalAlignment(-1f)
    @JvmField val CenterVertically = VerticalAlignment(0f)
    @JvmField val Start = HorizontalAlignment(-1f)
    @JvmField val CenterHorizontally = HorizontalAlignment(0f)
    @JvmField val TOP_START = TopStart
    @JvmField val CENTER = Center
    @JvmField val TOP = Top
    @JvmField val CENTER_VERTICALLY = CenterVertically
    @JvmField val START = Start
    @JvmField val BOX_TOP_START = TopStart
    @JvmField val COLUMN_START = Start
    @JvmField val ROW_TOP = Top
}

/** The empty modifier, as the screens name Modifier's companion. */
object ModifierCompanion {
    @JvmField val Default: Modifier2 = EmptyModifier.INSTANCE
}

object SizeModifiers {
    @JvmField val FILL: Modifier2 = SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, 1f, 1f)
    @JvmStatic fun withWidth(modifier: Modifier2, width: Float) = modifier.then(SizeElement(width, width, Float.NaN, Float.NaN))
    @JvmStatic fun withHeight(modifier: Modifier2, height: Float) = modifier.then(SizeElement(Float.NaN, Float.NaN, height, height))
    @JvmStatic fun withSize(modifier: Modifier2, size: Float) = modifier.then(SizeElement(size, size, size, size))
    @JvmStatic fun withMaxWidth(modifier: Modifier2, width: Float) = modifier.then(SizeElement(Float.NaN, width, Float.NaN, Float.NaN))
    @JvmStatic fun withFillFraction(modifier: Modifier2, fraction: Float) = modifier.then(SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, fraction))
    @JvmStatic fun withFillHeight(modifier: Modifier2, fraction: Float) =
        modifier.then(SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, fraction))
}

object Paddings {
    /** Padding on each edge; bits 1, 2, 4 and 8 of [defaults] leave start, top, end and bottom at 0. */
    @JvmStatic fun padding(modifier: Modifier2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier.then(
        PaddingElement(if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top, if (defaults and 4 != 0) 0f else end,
            if (defaults and 8 != 0) 0f else bottom))

    @JvmStatic fun paddingAll(modifier: Modifier2, all: Float) = modifier.then(PaddingElement(all, all, all, all))

    /** A state that follows a StateFlow (or holds a plain value) while the calling group lives. */
    @JvmStatic fun rememberSnapshotState(source: Any?, composer: Composer): StateHolder {
        val changed = composer.changedInstance(source)
        var remembered = composer.rememberedValue()
        if (changed || remembered === EmptyMarkers.EMPTY) {
            remembered = SnapshotMutableState(if (source is StateFlow<*>) source.value else source)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as SnapshotMutableState
        if (source is StateFlow<*>) {
            Effects.launchedBody(composer, source) { source.collect { state.setValue(it) } }
        }
        return state
    }

    /** collectAsState as SettingsSections reads it: the flow's value as the Compose runtime's own state, following the flow. */
    @JvmStatic fun rememberState(source: StateFlow<*>, composer: Composer): androidx.compose.runtime.MutableState<Any?> {
        val changed = composer.changedInstance(source)
        var remembered = composer.rememberedValue()
        if (changed || remembered === EmptyMarkers.EMPTY) {
            remembered = androidx.compose.runtime.mutableStateOf(source.value)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST") val state = remembered as androidx.compose.runtime.MutableState<Any?>
        Effects.launchedBody(composer, source) { source.collect { state.value = it } }
        return state
    }
}

object Clipping {
    @JvmStatic fun clip(modifier: Modifier2, shape: Shape): Modifier2 = modifier.then(ClipElement(shape))
}

object Backgrounds {
    @JvmStatic fun clip(modifier: Modifier2, shape: Shape, clip: Boolean, defaults: Int): Modifier2 = modifier.then(ClipElement(shape))

    /** Emits a box filling its parent in the colour. */
    @JvmStatic fun background(color: Long, modifier: Modifier2?, composer: Composer, changed: Int) {
        Nodes.emitLeaf(composer, (modifier ?: EmptyModifier.INSTANCE).then(SizeModifiers.FILL).then(BackgroundElement(color, null, null)))
    }
}

object UiHelpers {
    /** CapturedAction kinds 16 and 18: the request resolved with the defaults. */
    @JvmStatic fun resolve(request: RenderRequest, defaults: Defaults): Any? = request.resolve(defaults)
    @JvmStatic fun resolve(request: RenderRequest18, defaults: Defaults): Any? = request.resolve(defaults)

    /** Compose's spring with its defaults (bit 1: no bounce, bit 2: no threshold), at medium stiffness. */
    @JvmStatic fun defaultSpring(dampingRatio: Float, visibilityThreshold: Any?, defaults: Int) =
        SpringSpec(if (defaults and 1 != 0) 1f else dampingRatio, 1500f, if (defaults and 2 != 0) null else visibilityThreshold)
    /** A composition local as a node reads it; nodes here keep no composer, so a node's own state must hold the value, and this gives none. */
    @JvmStatic fun readCompositionLocal(node: Any?, key: LocalKey): Any? = null
    /** The snapshot a value is read in; this composer tracks reads per restart scope only, so the current one serves. */
    @JvmStatic fun currentSnapshot(): androidx.compose.runtime.snapshots.Snapshot? = androidx.compose.runtime.snapshots.Snapshot.current
    @JvmStatic fun makeCurrent(snapshot: androidx.compose.runtime.snapshots.Snapshot?): androidx.compose.runtime.snapshots.Snapshot? = snapshot
    @JvmStatic fun restoreCurrent(snapshot: androidx.compose.runtime.snapshots.Snapshot?, previous: androidx.compose.runtime.snapshots.Snapshot?, observer: Any?) {}
    /** An advertiser's mark: its letters on a rounded square of its colour, [size] dp wide; [defaults] bit 4 leaves the modifier out. */
    @JvmStatic fun LoadingIndicator(ad: Ad, size: Float, modifier: Modifier2?, composer: Composer, changed: Int, defaults: Int) {
        val base = if (defaults and 4 != 0 || modifier == null) EmptyModifier.INSTANCE else modifier
        composer.startReplaceGroup(MARK_KEY)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.Center, false),
            SizeModifiers.withSize(base, size).then(BackgroundElement(ad.color shl 32, null, Shapes.rounded(size / 4))))
        TextComposables.Text(ad.mark, null, 0xFFFFFFFFL shl 32, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.TITLE, composer, 0, 0, 65530)
        composer.endGroup(true)
        composer.endGroup(false)
    }

    private const val MARK_KEY = 0xad0

    @JvmStatic fun withBrushBackground(modifier: Modifier2, brush: Brush, shape: Shape?, defaults: Int): Modifier2 =
        modifier.then(BackgroundElement(0L, brush, shape))

    @JvmStatic fun withBackgroundColor(modifier: Modifier2, color: Long, shape: Shape?): Modifier2 = modifier.then(BackgroundElement(color, null, shape))

    /** Runs the suspend block when first composed and again whenever the key changes. */
    @JvmStatic fun rememberMaybeEffect(block: SuspendFunction2, composer: Composer, key: Any?) = Effects.launched(composer, key, block)

    /** A dialog panel of the width holding a column of the content (md3.k), under the name SettingsSections gives it. */
    @JvmStatic fun LoadingRow(width: Float, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        md3.k(width, content, composer, changed)
}

/** LaunchedEffect: a coroutine in the composition's scope, restarted when its key changes and cancelled when its group goes. */
object Effects {
    class LaunchedEffect(private val scope: CoroutineScope, private val body: suspend CoroutineScope.() -> Unit) : RememberedResource {
        private var job: Job? = null

        override fun onRemembered() {
            job = scope.launch(block = body)
        }

        override fun onForgotten() {
            job?.cancel()
        }
    }

    /** Runs a compiled suspend block, invoke(scope, continuation), as a coroutine body. */
    @JvmStatic fun launched(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) =
        launchedBody(composer, key) { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(this, continuation) } }

    fun launchedBody(composer: Composer, key: Any?, body: suspend CoroutineScope.() -> Unit) {
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === EmptyMarkers.EMPTY) composer.updateRememberedValue(LaunchedEffect(composer.coroutineScope, body))
    }
}

/** Emits layout nodes the way the compiled screens do. */
object Nodes {
    /** Starts a node with the policy and modifier; the caller emits children and then calls endGroup(true). */
    @JvmStatic fun startLayout(composer: Composer, policy: MeasurePolicy, modifier: Modifier2) {
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(LayoutNode.Constructor) else composer.useNode()
        composer.setNodeValue(ComposeUiNode.setMeasurePolicy, policy)
        composer.setNodeValue(ComposeUiNode.setModifier, modifier)
    }

    @JvmStatic fun emitLeaf(composer: Composer, modifier: Modifier2) {
        startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, false), modifier)
        composer.endGroup(true)
    }
}

object BoxLayouts {
    private val policies = HashMap<Pair<Alignment, Boolean>, BoxPolicy>()

    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy =
        policies.getOrPut(alignment to propagateMinConstraints) { BoxPolicy(alignment, propagateMinConstraints) }

    /** An empty box drawing only its modifier. */
    @JvmStatic fun box(modifier: Modifier2, composer: Composer, changed: Int) = Nodes.emitLeaf(composer, modifier)
}

object Layouts {
    @JvmStatic fun columnPolicy(arrangement: Arrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnPolicy(arrangement, alignment)

    /** wrapContentSize: lets the content be smaller than the minimum constraints, placed at the alignment (centre by default). */
    @JvmStatic fun wrapContent(modifier: Modifier2, alignment: Alignment?, unbounded: Boolean, defaults: Int): Modifier2 =
        modifier.then(WrapContentElement(if (defaults and 1 != 0 || alignment == null) Alignments.Center else alignment))
}

class WrapContentElement(@JvmField val alignment: Alignment) : LayoutElement() {
    override fun measure(constraints: Constraints, density: Float, offset: IntArray, inner: (Constraints) -> Long): Long {
        val size = inner(constraints.loose())
        val width = constraints.constrainWidth(unpackWidth(size))
        val height = constraints.constrainHeight(unpackHeight(size))
        offset[0] = alignment.alignHorizontally(unpackWidth(size), width)
        offset[1] = alignment.alignVertically(unpackHeight(size), height)
        return packSize(width, height)
    }

    override fun equals(other: Any?) = other is WrapContentElement && other.alignment === alignment
    override fun hashCode() = System.identityHashCode(alignment)
}

object Rows {
    @JvmStatic fun row(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
}

object Dividers {
    /** A spacer: an empty node sized by its modifier. */
    @JvmStatic fun divider(composer: Composer, modifier: Modifier2) = Nodes.emitLeaf(composer, modifier)
}

/** The node property setters the screens hand to setValue. */
open class SetterBlock(private val kind: Int) : Function2<LayoutNode, Any?, Unit> {
    override fun invoke(node: LayoutNode, value: Any?) {
        when (kind) {
            0 -> node.applyMeasurePolicy(value as MeasurePolicy)
            1 -> node.compositionLocals = value as PersistentHashMap
            2 -> node.compositeKeyHash = value as Int
            else -> node.applyModifier(value as Modifier2)
        }
    }
}

object ComposeUiNode {
    @JvmField val setMeasurePolicy = NodeSetter(0)
    @JvmField val setCompositionLocals = NodeSetter(1)
    @JvmField val setCompositeKeyHash = NodeSetter(2)
    @JvmField val setModifier = NodeSetter(3)
}

/** The companion the screens touch before emitting a node (ComposeUiNode's); it holds nothing. */
object Markers

object ComposeUtils {
    /** The snapshot a value is read in, as kinds 16 and 19 of TaskDispatcher read the first visible index; this composer keeps reads per restart scope only, so the current one serves. */
    @JvmStatic fun currentSnapshot(): Snapshot = Snapshot(androidx.compose.runtime.snapshots.Snapshot.current)
    @JvmStatic fun makeCurrent(snapshot: Snapshot?): Snapshot? = snapshot
    @JvmStatic fun restore(previous: Snapshot?, snapshot: Snapshot?, observer: Invokable?) {}
    @JvmStatic fun setValue(setter: SetterBlock, composer: Composer, value: Any?) = composer.setNodeValue(setter, value)

    /** Kept for the call the screens make after the key hash; the node needs nothing more here. */
    @JvmStatic fun emitFirstFrameOnce(composer: Composer) {}

    /** The root of [node]'s tree, which gives the bounds of a node in it (getBoundsInRoot). */
    @JvmStatic fun getRootNode(node: LayoutNode): LayoutNode = node.root()

    /** Compose's invalidateSemantics: this renderer keeps no semantics tree (it reads the texts from the nodes when asked), so there is none to mark. */
    @JvmStatic fun invalidateSemantics(node: ModifierNode) {}
}

object ComposeUtils2 {
    /** The transport component's default spec. */
    @JvmField val defaultSpec: Provider = ConstantProvider(0)
    /** One coroutine context joined to another. */
    @JvmStatic fun plus(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext = first + second
    /** The modifier as the node gets it; this renderer needs no further materializing. */
    @JvmStatic fun rememberDerived(composer: Composer, modifier: Modifier2): Modifier2 = modifier
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier2): Modifier2 = rememberDerived(composer, modifier)
    @JvmStatic fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) = Preconditions.checkRange(fromIndex, toIndex, size)

    /** Lays an embedded view's holder out where its layout node sits in the root, at the node's size. */
    @JvmStatic fun layoutChild(holder: android.view.View, node: LayoutNode) {
        if (holder.measuredWidth != node.width || holder.measuredHeight != node.height) {
            holder.measure(android.view.View.MeasureSpec.makeMeasureSpec(node.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(node.height, android.view.View.MeasureSpec.EXACTLY))
        }
        val position = node.positionInRoot()
        holder.layout(position[0], position[1], position[0] + holder.measuredWidth, position[1] + holder.measuredHeight)
    }
}

object ComposeHelpers {
    /** A focus handle kept in the slot the caller just read. */
    @JvmStatic fun rememberScope(composer: Composer): FocusHandle {
        val handle = FocusHandle(composer.root)
        composer.updateRememberedValue(handle)
        return handle
    }

    @JvmStatic fun setHashCode(hash: Int, composer: Composer, setter: SetterBlock, same: Composer) = composer.setNodeValue(setter, hash)

    @JvmStatic fun concatText(first: String?, second: String?, third: String?) = first + second + third

    /** One step of a hashCode chain: adds the long's hash to [hash] and multiplies by [multiplier]. */
    @JvmStatic fun hashLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }
}

/** What focus can be asked to move to (RetryLoop's target). */
interface FocusTarget {
    fun requestFocus(): Boolean
}

/** Moves focus to the node carrying its requester modifier. */
class FocusHandle(@JvmField val root: LayoutNode) : FocusTarget {
    companion object {
        @JvmStatic fun a(handle: FocusHandle) = handle.requestFocus()
    }

    override fun requestFocus(): Boolean {
        var target: LayoutNode? = null
        root.forEachNode { node -> if (target == null && node.elements.any { it is FocusRequesterElement && it.handle === this }) target = node }
        val node = target ?: return false
        return root.owner?.focusInside(node) ?: false
    }
}

class SurfaceColors(@JvmField val container: Long, @JvmField val content: Long, @JvmField val focusedContainer: Long, @JvmField val focusedContent: Long)

/** The five shapes of a clickable surface (normal, focused, pressed, disabled, focused disabled). */
open class SurfaceParams(@JvmField val shape: Shape, @JvmField val focusedShape: Shape, @JvmField val pressedShape: Shape,
    @JvmField val disabledShape: Shape, @JvmField val focusedDisabledShape: Shape)

open class SurfaceScale(@JvmField val focusedScale: Float)

/** A border stroke with its shape; [defaults] bit 2 leaves the inset at 0. */
open class SurfaceBorder(@JvmField val stroke: BorderModifier, @JvmField val shape: Shape?, defaults: Int) {
    val width get() = stroke.width
    val brush: Brush? get() = stroke.brush

    companion object {
        @JvmField val NONE = SurfaceBorder(BorderModifier(0f, SolidBrush(0L), RoundedRectangleShape(0f)), null, 2)
    }
}

/** The borders of a clickable surface when idle and when focused. */
open class SurfaceBorderSet(@JvmField val border: SurfaceBorder?, @JvmField val focusedBorder: SurfaceBorder?)

object Surfaces {
    /**
     * A TV clickable surface: a focusable node whose colours, scale and border follow focus, with
     * the content laid out in a box. [defaults] bit 8 leaves enabled at true.
     */
    @JvmStatic fun surface(onClick: Function0<*>?, modifier: Modifier2, onLongClick: Any?, enabled: Boolean, shapes: SurfaceParams, colors: SurfaceColors,
        scale: SurfaceScale, border: SurfaceBorderSet, glow: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        val isEnabled = if (defaults and 8 != 0) true else enabled
        val input = InputElement(onClick, isEnabled, shapes.shape, colors.container, colors.focusedContainer, colors.content, colors.focusedContent,
            scale.focusedScale, border.border?.takeIf { it.width > 0f }, border.focusedBorder?.takeIf { it.width > 0f }, onLongClick as Function0<*>?)
        composer.startRestartGroup(SURFACE_KEY)
        Nodes.startLayout(composer, BoxLayouts.boxPolicy(Alignments.TopStart, true), modifier.then(input))
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(BoxScopeInstance, composer, 0)
        composer.endGroup(true)
        // ThemedBlock is the surface's restart block: state its content reads runs the surface again.
        composer.endRestartGroup()?.block = ThemedBlock(onClick, modifier, onLongClick, enabled, shapes, colors, scale, border, glow, content, changed, changed1, defaults)
    }

    private const val SURFACE_KEY = 0x5f4
}

/** The scope a box's content is called with. */
object BoxScopeInstance

object TextComposables {
    /**
     * Emits a text node. [defaults] follows Compose's Text: bit 4 color, 8 font size, 0x200 text
     * align, 0x800 overflow, 0x2000 max lines left at their defaults.
     */
    @JvmStatic fun Text(text: String, modifier: Modifier2?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int,
        changed1: Int, defaults: Int) {
        var textStyle = style
        if (defaults and 8 == 0 && fontSize != 0L) textStyle = TextStyle.copy(textStyle, 0L, fontSize, null, null, 0L, 0L, null, 0xFFFFFD)
        if (defaults and 0x400 == 0 && lineHeight != 0L) textStyle = TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, lineHeight, null, 0xFDFFFF)
        val element = TextElement(text, textStyle, if (defaults and 4 != 0) Color.UNSPECIFIED else color,
            if (defaults and 0x200 != 0 || textAlign == null) 0 else textAlign.value,
            if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines, defaults and 0x800 == 0 && overflow == 2)
        composer.startRestartGroup(TEXT_KEY)
        Nodes.emitLeaf(composer, (modifier ?: EmptyModifier.INSTANCE).then(element))
        // DrawCommand is the text's restart block, as compiled Text sets it.
        composer.endRestartGroup()?.block = DrawCommand(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, onTextLayout as Invokable?, style, changed, changed1, defaults)
    }

    private const val TEXT_KEY = 0x7e1
}

open class TextAlign(@JvmField val value: Int) {
    override fun equals(other: Any?) = other is TextAlign && other.value == value
    override fun hashCode() = value
}

/** A vector icon: a path drawn in a square viewport of the given size, filled, or stroked when [strokeWidth] is above 0. */
open class IconImage @JvmOverloads constructor(@JvmField val path: android.graphics.Path?, @JvmField val viewportSize: Float,
    @JvmField val strokeWidth: Float = 0f)

object Icons {
    /** Emits an icon node; [defaults] bit 8 leaves the tint at the inherited content colour. */
    @JvmStatic fun icon(icon: IconImage?, description: String?, modifier: Modifier2, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Nodes.emitLeaf(composer, modifier.then(IconElement(icon, if (defaults and 8 != 0) Color.UNSPECIFIED else tint)))
}

object Shapes {
    @JvmField val CIRCLE = RoundedRectangleShape(0f, 50)
    /** The app's card, action-card and badge corners. */
    @JvmField val DEFAULT = RoundedShape(10f)
    @JvmField val ACTION = RoundedShape(14f)
    @JvmField val BADGE = RoundedShape(4f)
    private val RECTANGLE = RoundedRectangleShape(0f)
    @JvmStatic fun rounded(radius: Float) = RoundedRectangleShape(radius)
    @JvmStatic fun rectangle() = RECTANGLE
}

object Sizes {
    /**
     * A horizontal list (LazyRow): [content] adds the items to a ListItems, which are composed in a
     * lazy list (LazyListLayout) with the content padding and arrangement, keyed by item.
     */
    @JvmStatic fun card(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: Invokable, composer: Composer, changed: Int, defaults: Int) {
        val items = ListItems()
        content.invoke(items)
        val base = if (defaults and 1 != 0 || modifier == null) EmptyModifier.INSTANCE else modifier
        LazyListLayout.list(composer, LIST_KEY, false, base, arrangement ?: Arrangement(0f, null), Alignments.Top, contentPadding ?: Insets(0f, 0f, 0f, 0f), items)
    }

    private const val LIST_KEY = 0x1a57

    /** A TextUnit in sp, packed as Compose packs it. */
    @JvmStatic fun sp(value: Int): Long = TextStyle.textUnit(value.toFloat(), TextStyle.SP)
}

/** A mutable snapshot state (the served runtime's mutableStateOf) under the screens' State types. */
open class SnapshotMutableState @JvmOverloads constructor(
    initial: Any?,
    policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy(),
) : ValueState {
    private val state = androidx.compose.runtime.mutableStateOf(initial, policy)
    override fun getValue(): Any? = state.value
    override fun setValue(value: Any?) { state.value = value }
}

object MutableStateFactory {
    @JvmStatic fun create(value: Any?): ObservableValue = SnapshotMutableState(value)
    @JvmStatic fun mutableStateOf(value: Any?): MutableState = SnapshotMutableState(value)
    /** mutableStateOf under its short name, as a kw1. */
    @JvmStatic fun s(value: Any?): kw1 = kw1(value, androidx.compose.runtime.structuralEqualityPolicy())
}

/** The icon type some screens name; the same as IconImage. */
open class IconSource @JvmOverloads constructor(path: android.graphics.Path?, viewportSize: Float, strokeWidth: Float = 0f) :
    IconImage(path, viewportSize, strokeWidth)

/** A set of icons, as Compose's Icons.Default names one. */
open class IconSet
