/*
 * Stand-in for a Compose runtime visitor that is handed each item met in a walk, with the scope it
 * was met in; VisitTarget is the type of the item a visitor may look for.
 */
package unnamed

interface ItemVisitor {
    fun onItem(scope: VisitScope, item: Any?)
}

interface VisitScope

interface VisitTarget
