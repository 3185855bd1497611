/*
 * Stand-ins for the Compose UI pieces the first-commit DrawNode (the draw-with-cache node) works
 * with, which no registry serves for Android here: its cache scope DrawHost (onDraw keeps the draw
 * result, an EmojiHolder of kind 13 holding the block that draws), the node interfaces it
 * implements, the read observation its build runs under (ReadObserver: a change to what the build
 * read clears the cache), DrawUtils and Util.error, and the owner values BaseModel.resolveOwner hands
 * out. The renderer's borders (BorderModifier) draw through a DrawNode.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** Compose's CacheDrawScope: the draw node it builds for, and the draw result its build block sets through onDraw. */
class DrawHost {
    @JvmField var drawNode: DrawNode? = null
    @JvmField var result: EmojiHolder? = null

    /** Keeps [block] as the draw result: it is run with the draw scope on each draw until the cache is cleared. */
    fun onDraw(block: Invokable): EmojiHolder = EmojiHolder(block, 13).also { result = it }
}

/** A node told of its owner's lifecycle. */
interface LifecycleAware {
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}

/** A node told when it is attached and when its layout changed. */
interface Attachable {
    fun onAttach()
    fun onLayoutChanged()
}

/** A node that draws, and the density, size (packed floats) and direction it draws with. */
interface DrawModifierNode {
    fun draw(scope: DrawScope)
    fun getDensity(): Density
    fun getViewportSize(): Long
    fun getLayoutDirection(): LayoutDirection
}

/** The density and layout direction of the view that shows a node. */
class OwnerValues(@JvmField val density: Density, @JvmField val layoutDirection: LayoutDirection)

object DrawUtils {
    /** Asks the view that shows the node to draw again (Compose's invalidateDraw). */
    @JvmStatic fun reset(node: ModifierNode) {
        node.coordinator?.layoutNode?.markDirty()
    }

    /** A size of two ints (packed) as a size of two floats (packed). */
    @JvmStatic fun toSize(size: Long): Long = PackedSize.pack(unpackWidth(size).toFloat(), unpackHeight(size).toFloat())
}

object Util {
    /** The error a failed check throws. */
    @JvmStatic fun error(message: String): IllegalStateException = IllegalStateException(message)
}

/** Runs a draw node's cache build while noting the snapshot state it reads; when such state changes, the node's cache is cleared. */
object ReadObserver {
    private val observer: SnapshotStateObserver by lazy {
        val handler = Handler(Looper.getMainLooper())
        SnapshotStateObserver { change -> handler.post(change) }.also { it.start() }
    }

    @JvmStatic fun collect(node: DrawNode, task: ClickAction) {
        observer.observeReads(node, { changed: DrawNode -> changed.invalidateDraw() }) { task.invoke() }
    }
}
