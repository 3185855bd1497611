/*
 * Stand-in for the UI library's holder of an Android view embedded in a composition, which no
 * registry serves for Android here: it makes the view with the factory from the context; the
 * AndroidViewHolder it is keeps the layout node that stands for it in the tree. CompositionParent
 * (the parent composition) and StateRegistry (the saveable-state registry) are the types it is
 * handed; nothing here reads them.
 */
package unnamed

import android.content.Context

interface CompositionParent

/** The saveable-state registry; [kind] is the variant its maker chose (SavedStateController's is 7). */
open class StateRegistry @JvmOverloads constructor(@JvmField val kind: Byte = 0)

class EmbeddedViewHolder(
    context: Context,
    factory: Invokable,
    parent: CompositionParent?,
    registry: StateRegistry?,
    compositeKeyHash: Int,
    owner: ComposeOwner,
) : AndroidViewHolder(context, compositeKeyHash, factory.invoke(context) as android.view.View)
