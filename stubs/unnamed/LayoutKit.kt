/*
 * Stand-ins for Compose UI and foundation entry points under a third set of names some screens
 * use (NodeUpdater, ColumnPolicies, LazyLists, FocusModifiers ...). Each hands on to the one
 * implementation in Foundation.kt, UiKit.kt, LazyColumns.kt and MeasurePolicies.kt.
 */
package unnamed

object Arrangements {
    @JvmField val COLUMN_DEFAULT = Arrangement(0f, null)
    @JvmField val ROW_DEFAULT = Arrangement(0f, null)
}

/** The alignment block of a spaced arrangement. */
open class ArrangementLambda(kind: Byte) : AlignLambda(kind)

object BoxPolicies {
    @JvmStatic fun create(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic fun create(arrangement: Arrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int): ColumnPolicy =
        Layouts.columnPolicy(arrangement, alignment, composer, changed)
}

/** The scope a dialog's content is called with. */
open class DialogScope {
    companion object {
        @JvmField val INSTANCE = DialogScope()
    }
}

object FocusModifiers {
    @JvmStatic fun withFocus(modifier: Modifier2, focus: FocusHandle): Modifier2 = modifier.then(FocusRequesterElement(focus))
}

object LazyLists {
    @JvmStatic fun column(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: Invokable, composer: Composer, changed: Int, defaults: Int) =
        LazyColumns.column(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, extra, content,
            composer, changed, defaults)
}

/** A lazy column (LazyLists.column) under the name SettingsSections gives it; the sections' cards are its items. */
object SettingsCard {
    @JvmStatic fun show(modifier: Modifier2?, state: Any?, contentPadding: Insets?, arrangement: Arrangement?, alignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, extra: Any?, content: Invokable, composer: Composer, changed: Int, defaults: Int) =
        LazyLists.column(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, extra, content,
            composer, changed, defaults)
}

/** remember { FocusRequester() } under the name SettingsSections gives it: a focus handle kept in the slot just read. */
object Builders {
    @JvmStatic fun rememberDefault(composer: Composer): FocusHandle = ComposeHelpers.rememberScope(composer)

    /** kotlinx's launch under this name (CoroutineTask's child tasks). */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, flags: Int) =
        CoroutineLauncher.launch(scope, context, block, flags)

    @JvmStatic fun listOf(vararg items: Any?): List<Any?> = items.toList()
}

object ListUtil {
    @JvmStatic fun firstItems(list: List<*>, count: Int): List<*> = list.take(count)
}

object ModifierSupport {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier2): Modifier2 = ComposeUtils2.materialize(composer, modifier)
}

object NodeFactories {
    @JvmField val DEFAULT_NODE: NodeFactory = LayoutNode.Constructor
}

/** The companion the screens touch before emitting a node; the same as Markers. */
object NodeOwner {
    @JvmField val COMPANION = Markers
}

object NodeUpdater {
    @JvmStatic fun set(setter: SetterBlock, composer: Composer, value: Any?) = Updater.set(setter, composer, value)
    @JvmStatic fun finishSetters(composer: Composer) = Updater.syncHash(composer)
}

/** Content padding on each edge. */
open class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) : Insets(start, top, end, bottom)

object RememberSentinel {
    @JvmField val EMPTY: EmptyMarker = EmptyMarkers.EMPTY
}

object RowPolicies {
    @JvmStatic fun create(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer, changed: Int): RowPolicy =
        Rows.row(arrangement, alignment, composer, changed)
}

/** The scope a lazy list hands each of its items' content. */
open class SectionScope {
    /**
     * Adds [count] items, as a lazy grid's content does through the scope it is handed (the grid
     * hands a ListItems, which adds them); an item's own scope holds no list to add to.
     */
    open fun items(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>?, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
        throw UnsupportedOperationException("Items are added to a list's scope, not an item's")
    }

    companion object {
        @JvmField val INSTANCE = SectionScope()
    }
}

/** An arrangement with a fixed space between children. */
open class SpacedArrangement(spacing: Float, kind: AlignLambda?) : Spacing(spacing, kind)

object Spacers {
    @JvmStatic fun space(composer: Composer, modifier: Modifier2) = Dividers.divider(composer, modifier)
}
