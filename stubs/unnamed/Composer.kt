/*
 * Stand-in for the Compose runtime's composer, which no registry serves for Android here. A plain
 * composer that runs the screens' compiled composable functions: it keeps a tree of groups with
 * their remembered slots (kept across recompositions and dropped with their group), restart scopes
 * that are re-run when snapshot state they read changes (reads and writes are seen through the
 * served androidx.compose.runtime snapshot system), composition locals, effects, and the layout
 * nodes the functions create, whose child lists it rebuilds from the groups after each pass.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A value kept in a slot that is told when its slot is dropped. */
interface RememberedResource {
    fun onRemembered() {}
    fun onForgotten()
}

/** One group of the composition: its key, remembered slots, child groups, node and restart scope. */
class CompositionGroup(@JvmField val key: Int, @JvmField val dataKey: Any?, @JvmField var parent: CompositionGroup?) {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val children = ArrayList<CompositionGroup>()
    @JvmField var node: LayoutNode? = null
    @JvmField var isNode = false
    @JvmField var scope: RestartScope? = null
    @JvmField var parentKeyHash = 0L
    @JvmField var locals: PersistentHashMap = PersistentHashMap.EMPTY
    @JvmField var depth = 0
    @JvmField var disposed = false
}

open class Composer(@JvmField val root: LayoutNode, private val content: (Composer) -> Unit) : LocalReaderScope {
    /** True while the current group was created in this pass, so nodes and slots are new. */
    @JvmField var inserting = true
    @JvmField var compoundKeyHash = 0L
    @JvmField val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /** The composition locals the root content sees. */
    @JvmField var rootLocals: PersistentHashMap = PersistentHashMap.EMPTY
    /** Called after each pass that changed the tree, so the view can lay out and draw again. */
    @JvmField var onChanged: Runnable? = null
    /**
     * What a change list is replayed with (MultiTask kind 3): where changes are recorded, the
     * movable content references and the node counts. This composer applies its changes as it
     * composes and records none, so a change list it is handed holds no operation to apply.
     */
    @JvmField var changeCollector = ChangeCollector()
    @JvmField var references: ReferenceMap? = null
    @JvmField var nodeCounts: IntArray? = null
    @JvmField var nodeCountOverrides: NodeCountMap? = null

    /** Applies the recorded change list: none is recorded, so there is nothing to run. */
    fun applyChanges(first: Any?, second: Any?) {
        check(changeCollector.changeList?.operations.isNullOrEmpty()) { "This composer records no changes to apply" }
    }

    private val rootGroup = CompositionGroup(0, null, null).also { it.isNode = true; it.node = root }
    private var current = rootGroup
    private var slotIndex = 0
    private var childIndex = 0
    private var locals: PersistentHashMap = PersistentHashMap.EMPTY
    private val frames = ArrayList<LongArray>()
    private val frameGroups = ArrayList<Any>()
    private val scopeStack = ArrayList<RestartScope>()
    private val readScopes = HashMap<Any, MutableSet<RestartScope>>()
    private val invalidScopes = LinkedHashSet<RestartScope>()
    private val pendingRemembered = ArrayList<RememberedResource>()
    private val handler = Handler(Looper.getMainLooper())
    private var composing = false
    private var recomposeScheduled = false
    private var applyScheduled = false
    private var rootInvalid = false
    private var applyHandle: ObserverHandle? = null
    private var writeHandle: ObserverHandle? = null
    private val readObserver: (Any) -> Unit = { state ->
        val scope = scopeStack.lastOrNull()
        if (scope != null) {
            readScopes.getOrPut(state) { LinkedHashSet() }.add(scope)
            scope.reads.add(state)
        }
    }

    /** Runs the first composition and starts watching snapshot state. */
    fun start() {
        applyHandle = Snapshot.registerApplyObserver { changed, _ -> handler.post { invalidate(changed) } }
        writeHandle = Snapshot.registerGlobalWriteObserver {
            if (!applyScheduled) {
                applyScheduled = true
                handler.post { applyScheduled = false; Snapshot.sendApplyNotifications() }
            }
        }
        composeRoot()
    }

    fun dispose() {
        applyHandle?.dispose()
        writeHandle?.dispose()
        disposeGroup(rootGroup)
        coroutineScope.cancel()
    }

    private fun invalidate(changed: Set<Any>) {
        for (state in changed) readScopes[state]?.let { invalidScopes.addAll(it) }
        if (invalidScopes.isNotEmpty()) scheduleRecompose()
    }

    private fun scheduleRecompose() {
        if (recomposeScheduled) return
        recomposeScheduled = true
        handler.post { recomposeScheduled = false; recompose() }
    }

    /** Re-runs the invalid restart scopes, outermost first, then hands on the changed tree. */
    fun recompose() {
        if (composing) return
        if (rootInvalid) {
            rootInvalid = false
            composeRoot()
            return
        }
        while (invalidScopes.isNotEmpty()) {
            val scope = invalidScopes.minByOrNull { it.group?.depth ?: 0 }!!
            invalidScopes.remove(scope)
            val group = scope.group ?: continue
            if (group === rootGroup) {
                composeRoot()
                continue
            }
            val block = scope.block
            if (group.disposed || block == null) continue
            recomposeGroup(group, block)
        }
    }

    private fun composeRoot() {
        runPass {
            current = rootGroup; slotIndex = 0; childIndex = 0; inserting = rootGroup.children.isEmpty()
            compoundKeyHash = 0L; locals = rootLocals
            val rootScope = rootGroup.scope ?: RestartScope().also { it.group = rootGroup; rootGroup.scope = it }
            forgetReads(rootScope)
            scopeStack.add(rootScope)
            content(this)
            scopeStack.removeAt(scopeStack.size - 1)
            trimGroup(rootGroup)
            root.setChildren(collectNodes(rootGroup))
        }
    }

    private fun recomposeGroup(group: CompositionGroup, block: Function2<Any?, Any?, Any?>) {
        val parent = group.parent ?: return
        runPass {
            current = parent; childIndex = parent.children.indexOf(group); slotIndex = parent.slots.size
            inserting = false; compoundKeyHash = group.parentKeyHash; locals = group.locals
            block.invoke(this, 1)
            var nodeGroup: CompositionGroup = parent
            while (!nodeGroup.isNode) nodeGroup = nodeGroup.parent!!
            nodeGroup.node!!.setChildren(collectNodes(nodeGroup))
        }
    }

    private fun runPass(body: () -> Unit) {
        composing = true
        try {
            // Composing in a snapshot of its own, applied at the end, as Compose's recomposer does:
            // state made during the pass then counts as changed when it is written later.
            val snapshot = Snapshot.takeMutableSnapshot(readObserver, null)
            try {
                snapshot.enter(body)
                snapshot.apply()
            } finally {
                snapshot.dispose()
            }
        } finally {
            composing = false
            frames.clear(); frameGroups.clear(); scopeStack.clear()
        }
        Snapshot.sendApplyNotifications()
        val remembered = ArrayList(pendingRemembered)
        pendingRemembered.clear()
        remembered.forEach { it.onRemembered() }
        onChanged?.run()
    }

    // ---- groups ----

    private fun enterGroup(key: Int, dataKey: Any? = null): CompositionGroup {
        val parent = current
        frames.add(longArrayOf(slotIndex.toLong(), childIndex.toLong(), if (inserting) 1 else 0, compoundKeyHash))
        frameGroups.add(locals)
        var group: CompositionGroup? = null
        if (!inserting) {
            for (i in childIndex until parent.children.size) {
                val candidate = parent.children[i]
                if (candidate.key == key && candidate.dataKey == dataKey) {
                    group = candidate
                    if (i != childIndex) { parent.children.removeAt(i); parent.children.add(childIndex, candidate) }
                    break
                }
            }
        }
        if (group == null) {
            group = CompositionGroup(key, dataKey, parent)
            group.depth = parent.depth + 1
            parent.children.add(childIndex, group)
            inserting = true
        }
        group.parentKeyHash = compoundKeyHash
        group.locals = locals
        compoundKeyHash = ((compoundKeyHash shl 3) or (compoundKeyHash ushr 61)) xor (dataKey?.hashCode() ?: key).toLong()
        current = group; slotIndex = 0; childIndex = 0
        return group
    }

    private fun exitGroup() {
        val group = current
        trimGroup(group)
        if (group.isNode) group.node?.setChildren(collectNodes(group))
        val frame = frames.removeAt(frames.size - 1)
        locals = frameGroups.removeAt(frameGroups.size - 1) as PersistentHashMap
        current = group.parent!!
        slotIndex = frame[0].toInt(); childIndex = frame[1].toInt() + 1; inserting = frame[2] == 1L; compoundKeyHash = frame[3]
    }

    /** Drops the slots and child groups this pass did not reach. */
    private fun trimGroup(group: CompositionGroup) {
        while (group.children.size > childIndex) disposeGroup(group.children.removeAt(group.children.size - 1))
        while (group.slots.size > slotIndex) forget(group.slots.removeAt(group.slots.size - 1))
    }

    private fun disposeGroup(group: CompositionGroup) {
        group.disposed = true
        group.scope?.let { forgetReads(it); invalidScopes.remove(it) }
        group.children.forEach { disposeGroup(it) }
        group.slots.forEach { forget(it) }
    }

    private fun forget(value: Any?) {
        if (value is RememberedResource) value.onForgotten()
    }

    private fun forgetReads(scope: RestartScope) {
        for (state in scope.reads) readScopes[state]?.remove(scope)
        scope.reads.clear()
    }

    private fun collectNodes(group: CompositionGroup): List<LayoutNode> {
        val nodes = ArrayList<LayoutNode>()
        fun walk(g: CompositionGroup) {
            for (child in g.children) {
                val node = child.node
                if (child.isNode && node != null) nodes.add(node) else walk(child)
            }
        }
        walk(group)
        return nodes
    }

    fun startGroup(key: Int) { enterGroup(key) }
    fun startReplaceGroup(key: Int) { enterGroup(key) }
    fun startReplaceableGroup(key: Int) { enterGroup(key) }
    fun startMovableGroup(key: Int, dataKey: Any?) { enterGroup(key, dataKey) }

    /** Ends the current group; a node group also closes the node it holds. */
    fun endGroup(isNode: Boolean) { exitGroup() }
    fun endGroup() { exitGroup() }
    fun endReplaceGroup() { exitGroup() }

    fun startRestartGroup(key: Int): Composer {
        val group = enterGroup(key)
        val scope = group.scope ?: RestartScope().also { it.group = group; group.scope = it }
        scope.forced = invalidScopes.remove(scope)
        forgetReads(scope)
        scopeStack.add(scope)
        return this
    }

    /** Ends a restart group and returns its scope, whose block the caller sets to run it again. */
    fun endRestartGroup(): RestartScope? {
        val scope = scopeStack.removeAt(scopeStack.size - 1)
        exitGroup()
        return scope
    }

    /** True when the function must run its body: its arguments changed, it is new, or it was forced. */
    fun shouldExecute(forced: Int, parametersChanged: Boolean): Boolean =
        parametersChanged || forced != 0 || inserting || scopeStack.lastOrNull()?.forced == true

    /** Keeps everything in the current group as it was. */
    fun skipToGroupEnd() {
        slotIndex = current.slots.size
        childIndex = current.children.size
    }

    /** Opens the group of a function's default-argument expressions. */
    fun startDefaults() { enterGroup(DEFAULTS_KEY) }
    fun endDefaults() = exitGroup()
    /** Whether the default-argument expressions must be computed again; this composer always says no. */
    fun getDefaultsInvalid(): Boolean = false
    /** Whether the current function may skip: it is not new and was not invalidated. */
    fun getSkipping(): Boolean = !inserting && scopeStack.lastOrNull()?.forced != true

    /** Starts a group keyed by key and an object key (for a movable item) with data. */
    fun startGroupWithData(key: Int, objectKey: Int, dataKey: Any?, data: Any?) { enterGroup(key, dataKey) }

    fun skipCurrentGroup() {
        if (!inserting && childIndex < current.children.size) childIndex++
    }

    // ---- slots ----

    fun rememberedValue(): Any? {
        val group = current
        if (inserting || slotIndex >= group.slots.size) {
            if (slotIndex >= group.slots.size) group.slots.add(EmptyMarkers.EMPTY)
        }
        return group.slots[slotIndex++]
    }

    fun updateRememberedValue(value: Any?) {
        val group = current
        val index = slotIndex - 1
        val old = group.slots[index]
        group.slots[index] = value
        if (old !== value) {
            forget(old)
            if (value is RememberedResource) pendingRemembered.add(value)
        }
    }

    fun changed(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous === EmptyMarkers.EMPTY || previous != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changedInstance(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any)
    fun changedBoolean(value: Boolean): Boolean = changed(value as Any)
    fun changed(value: Int): Boolean = changed(value as Any)
    fun changedInt(value: Int): Boolean = changed(value as Any)
    fun changed(value: Long): Boolean = changed(value as Any)
    fun changedLong(value: Long): Boolean = changed(value as Any)
    fun changed(value: Float): Boolean = changed(value as Any)
    fun changedFloat(value: Float): Boolean = changed(value as Any)

    // ---- nodes ----

    fun startReusableNode() {
        val group = enterGroup(NODE_KEY)
        group.isNode = true
    }

    fun startNode() = startReusableNode()

    fun createNode(factory: Function0<*>) {
        current.node = factory.invoke() as LayoutNode
    }

    fun useNode() {}

    fun endNode() = exitGroup()

    /** The node of the current node group. */
    fun currentNode(): LayoutNode = current.node!!

    /** Sets a node property through its setter when the value differs from the one set last. */
    fun <T> setNodeValue(setter: Function2<LayoutNode, T, *>, value: T) {
        if (changed(value as Any?) ) setter.invoke(currentNode(), value)
    }

    // ---- composition locals ----

    fun currentCompositionLocalMap(): PersistentHashMap = locals

    fun currentLocalMap(): PersistentHashMap = locals

    /** Reads a local for a computed default, as consume. */
    override fun currentValueOf(key: CompositionLocalKey): Any? = consume(key as LocalKey)

    /** Reads a local from the providers above, or its default. */
    fun consume(key: LocalKey): Any? {
        val value = locals.get(key) as LocalValue?
        return if (value != null) value.value else key.defaultValue()
    }

    /** Starts a group whose content sees the given locals; ended by endProviders. */
    fun startProviders(values: Array<out LocalValue>) {
        enterGroup(PROVIDER_KEY)
        var map = locals
        for (value in values) map = map.withEntry(value.key, value)
        locals = map
    }

    fun endProviders() = exitGroup()

    /** The restart scope of the function composing now, if any. */
    fun currentRestartScope(): RestartScope? = scopeStack.lastOrNull()

    /** Marks the scope to run again, as when state it read changes; a scope composing now is left alone. */
    fun invalidateScope(scope: RestartScope) {
        if (scope in scopeStack) return
        invalidScopes.add(scope)
        scheduleRecompose()
    }

    companion object {
        const val NODE_KEY = 125
        const val PROVIDER_KEY = 201
        const val DEFAULTS_KEY = -127
    }
}
