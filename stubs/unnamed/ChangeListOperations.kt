/*
 * Stand-in for the Compose runtime's change-list operations. This host's composer applies its
 * changes as it goes and records no change list, so nothing here is run by it: an operation with
 * the counts of the int and object arguments it reads, the arguments it is handed, and the node
 * applier, slot editor, effect recorder (its pending side effects) and context it runs with.
 */
package unnamed

/** An operation; [defaultsMask] is the Kotlin default-argument mask the callers pass. */
abstract class SlotOperation(@JvmField val ints: Int, @JvmField val objects: Int, defaultsMask: Int) {
    abstract fun render(args: OperationArgs, applier: NodeApplier, editor: SlotEditor, recorder: EffectRecorder, context: OperationContext)
}

class OperationArgs(private val objects: Array<Any?>) {
    fun getObject(index: Int): Any? = objects[index]
}

interface NodeApplier

interface SlotEditor {
    /** Removes the current group, handing the values it remembered to [recorder] as forgotten. */
    fun removeCurrentGroup(recorder: EffectRecorder)
}

interface OperationContext

/** Collects the effects to run once the changes are applied. */
class EffectRecorder {
    @JvmField val pending = ArrayList<Any?>()
}
