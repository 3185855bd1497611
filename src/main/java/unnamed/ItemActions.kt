/*
 * The click actions of the item options (ActionMenuContent kind 0): open, favourite, Multiview and
 * the group picker (ItemAction), rename, lock and hide behind the PIN (PinAction), removal from
 * the history row (RecentAction) and from a user group (GroupAction). Each writes through the
 * database's own tasks and refreshes the view model's lists after.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 0 opens or plays the item, behind the PIN when it is locked; 1 adds or removes it from favourites; 2 adds or removes it from Multiview; 3 opens the group picker. */
class ItemAction(@JvmField val viewModel: MainViewModel, @JvmField val item: MediaItem, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        val viewModel = viewModel
        when (kind.toInt()) {
            0 -> {
                viewModel.dismissDialog()
                viewModel.guardWithPin(item.locked) { viewModel.closePinDialog(); viewModel.playItem(item, null, 0); Unit }
            }
            1 -> {
                val database = viewModel.app.database()
                val add = !viewModel.isPinned(item)
                viewModel.scope.launch {
                    database.runInBackground(DatabaseTask(item, add, database))
                    viewModel.refreshCatalog()
                }
            }
            2 -> viewModel.toggleRecent(item)
            else -> {
                viewModel.dismissDialog()
                viewModel.pendingDialogs.add(FileState(item))
            }
        }
        return Unit
    }
}

/**
 * Rename (the three-argument form) asks for the new name; kind 1 locks or unlocks the item and
 * kind 2 hides it, each once the PIN is given. All save an override of the item's key.
 */
class PinAction(
    @JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val item: MediaItem, @JvmField val kind: Byte,
) : ClickAction {
    constructor(viewModel: MainViewModel, item: MediaItem, database: PageDatabase) : this(viewModel, database, item, 0.toByte())

    override fun invoke(): Any {
        val viewModel = viewModel
        val key = keyOf(item)
        val code = item.kind.code
        viewModel.dismissDialog()
        if (kind.toInt() == 0) {
            viewModel.pendingDialogs.add(TextPrompt("Rename", item.name, false, item.name) { name ->
                viewModel.dismissDialog()
                if (name.isNotBlank()) save { database.requestWithOptions(code, key, name = name.trim()) }
            })
        } else {
            viewModel.checkPinOrRun {
                viewModel.closePinDialog()
                save {
                    if (kind.toInt() == 1) database.requestWithOptions(code, key, locked = !item.locked)
                    else database.requestWithOptions(code, key, hidden = true)
                }
                Unit
            }
        }
        return Unit
    }

    private fun save(write: suspend () -> Unit) {
        viewModel.scope.launch {
            write()
            viewModel.refreshCatalog()
        }
    }
}

/** Closes the PIN dialog a guarded action was waiting behind, when there was one. */
private fun MainViewModel.closePinDialog() {
    if (getLastDialog() is Dialog) dismissDialog()
}

/** Removes the item from the active profile's history (Recently Watched / Continue Watching). */
class RecentAction(
    @JvmField val scope: CoroutineScope, @JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val item: MediaItem,
    @JvmField val kind: Byte,
) : ClickAction {
    override fun invoke(): Any {
        viewModel.dismissDialog()
        scope.launch {
            database.runInBackground {
                database.openDatabase().delete("history", "profile_id=? AND kind=? AND url=?",
                    arrayOf(database.revision.toString(), item.kind.code.toString(), keyOf(item)))
            }
            database.notifyChanged()
            viewModel.refreshCatalog()
        }
        return Unit
    }
}

/**
 * Kind 0 removes the item from the user group groupId; kind 1 (the group picker's rows, whose ids
 * are -1000 less the group's) adds the picked item to it.
 */
class GroupAction private constructor(
    @JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val groupId: Long, @JvmField val item: MediaItem,
    @JvmField val kind: Byte,
) : ClickAction {
    constructor(viewModel: MainViewModel, database: PageDatabase, groupId: Long, item: MediaItem) : this(viewModel, database, groupId, item, 0.toByte())
    constructor(viewModel: MainViewModel, group: GroupItem, database: PageDatabase, file: FileState, kind: Byte) :
        this(viewModel, database, -1000L - group.id, file.item, kind)

    override fun invoke(): Any {
        viewModel.dismissDialog()
        viewModel.scope.launch {
            database.runInBackground {
                if (kind.toInt() == 1) insertGroupItem(database.openDatabase(), groupId, item, System.currentTimeMillis())
                else database.openDatabase().delete("mygroup_item", "group_id=? AND url=?", arrayOf(groupId.toString(), keyOf(item)))
            }
            database.notifyChanged()
        }
        return Unit
    }
}

/** Kind 20 (the group picker's New Group…) asks for a name, makes the group and adds the item to it. */
fun newGroupPrompt(viewModel: MainViewModel, file: FileState) {
    val database = viewModel.app.database()
    viewModel.dismissDialog()
    viewModel.pendingDialogs.add(TextPrompt("New Group", "Name", false, "") { name ->
        viewModel.dismissDialog()
        if (name.isNotBlank()) viewModel.scope.launch {
            database.runInBackground { database.saveGroup(null, name.trim(), listOf(file.item)) }
            database.notifyChanged()
        }
    })
}
