/*
 * The app's types that TaskDispatcher's list and outline kinds hand on: the item window behind a
 * row or grid of channels (its adapter gives the count), the row and card renderers each item is
 * drawn with, the item content that joins them, the key lambdas, a card's highlight state, the
 * marker offsets, and the PIN store that kinds 0 and 13 save to.
 */
package unnamed

import android.widget.Adapter

/** The window of items a row or grid shows; adapter counts them and gives each. */
open class ItemWindowCache(@JvmField val adapter: Adapter) {
    /** The group editor's grid: pages of pageSize items of pages, loaded in scope on context as they are read (PageWindow). */
    constructor(database: PageDatabase, pages: PagedList, scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext,
        pageSize: Int) : this(PageWindow(database, pages, scope, context, pageSize))
}

/** Draws one item of a row, or one card, at an index of the window. */
fun interface RowRenderer { fun render(cache: ItemWindowCache, index: Int, composer: Composer) }
fun interface CardRenderer { fun render(cache: ItemWindowCache, index: Int, composer: Composer) }

/** The content of item index: kind 0 a row item, kind 1 a card, drawn by the renderer. */
class RowContent(@JvmField val cache: ItemWindowCache, @JvmField val renderer: Any, @JvmField val kind: Byte) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    fun draw(index: Int, composer: Composer) = when (kind.toInt()) {
        0 -> (renderer as RowRenderer).render(cache, index, composer)
        else -> (renderer as CardRenderer).render(cache, index, composer)
    }

    /** As a lazy list's item content: (item scope, index, composer, flags). */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?): Any? {
        draw(index as Int, composer as Composer)
        return Unit
    }
}

/** An item's key in a lazy list: its index (kind 20 for rows, 16 for cards). */
class ListLambdas(@JvmField val kind: Byte) : Invokable { override fun invoke(value: Any?): Any? = value }
class KeyLambdas(@JvmField val kind: Byte) : Invokable { override fun invoke(value: Any?): Any? = value }

/** Whether a card is the active one or highlighted by focus; either draws its outline. */
class HighlightState(@JvmField val active: StateHolder, @JvmField val highlighted: StateHolder)

/** Marker offsets in dp; a flipped marker is drawn mirrored. */
class BarMarker(@JvmField val offset: Float, @JvmField val flipped: Boolean)
class PointMarker(@JvmField val offsetX: Float, @JvmField val offsetY: Float, @JvmField val flipped: Boolean)

/** Takes what kinds 0 and 13 hand it to keep; DelayedRowsJob hands it its row target through emit. */
fun interface PinStore {
    fun save(value: Any?)

    suspend fun emit(value: Any?) = save(value)
}
interface PinInput
interface PinEntry
