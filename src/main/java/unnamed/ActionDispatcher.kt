/*
 * Routes each flow value by kind, with first and second holding that kind's state. Kind 0 forwards
 * values to a downstream collector after skipping the first, and kind 1 captures the first value
 * that matches a predicate and then stops by throwing. Kind 2 applies playlist actions, and higher
 * kinds move a point animator. The fields are cast on every emit, so they must suit the kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 2 dispatcher, with the container as first and the view model as second.
     */
    constructor(
        container: AppContainer,
        viewModel: MainViewModel,
        scope: CoroutineScope,
    ) : this(container, viewModel, 2)

    suspend fun handle(
        action: PlaylistAction
    ) {
        val container = first as AppContainer
        val viewModel = second as MainViewModel
        container.overlay.dismiss()
        when (action) {
            is PlaylistAction.ReSearch -> {
                viewModel.currentScreen.value = Screen.SEARCH
                viewModel.searchQuery.value = action.query
            }

            is PlaylistAction.PlayChannel -> {
                val channelKind = ChannelKind.fromId(action.kindId)
                val database = container.database()
                val item =
                    LibraryDatabase.query {
                        database.findChannel(channelKind, action.channelId)
                    }
                // A null lookup result means no channel of that kind and id was found, so a
                // message is shown instead of playback.
                if (item != null) {
                    viewModel.playItem(item, null, 0)
                } else {
                    viewModel.postMessage(
                        "That isn't in your playlists any more"
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // With the shared count starting at 0, only the first value is dropped: that emit
                // raises the count to 1, and every later emit forwards. For values a, b, c the
                // downstream receives b and c.
                val skipped = first as Ref.IntRef
                if (skipped.element >= 1) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }

            1 -> {
                // The match is stored before the throw, so whoever catches the abort that carries
                // this collector can read the match from the shared ObjectRef.
                if ((first as suspend (Any?) -> Boolean)(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw CollectionAbortedException(this)
                }
            }

            2 -> handle(value as PlaylistAction)

            // The mask clears the sign bit of each 32-bit half before comparing with the fixed
            // constant. Animation is launched in the scope held in second, so emit returns without
            // waiting, while snapping finishes inline.
            3 -> {
                val target = value as PackedPoint
                val packed = target.packedValue
                val animator = first as PointAnimator
                // Animate only when both points are specified and the second coordinate changed; otherwise snap.
                if (((animator.value as PackedPoint).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((animator.value as PackedPoint).packedValue.toInt()) != Float.fromBits(packed.toInt())
                ) {
                    (second as CoroutineScope).launch { animator.animateTo(target) }
                } else {
                    animator.snapTo(target)
                }
            }

            else -> {
                val target = value as PackedPoint
                val packed = target.packedValue
                val owner = first as OffsetNode
                val animator = owner.animator
                if (((animator.value as PackedPoint).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((animator.value as PackedPoint).packedValue.toInt()) != Float.fromBits(packed.toInt())
                ) {
                    (second as CoroutineScope).launch { owner.animateTo(target) }
                } else {
                    animator.snapTo(target)
                }
            }
        }
    }
}
