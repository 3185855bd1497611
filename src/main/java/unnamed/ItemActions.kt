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
                if (name.isNotBlank()) save(database.requestWithOptionsLater(code, key, name = name.trim()))
            })
        } else {
            viewModel.checkPinOrRun {
                viewModel.closePinDialog()
                save(if (kind.toInt() == 1) database.requestWithOptionsLater(code, key, locked = !item.locked)
                else database.requestWithOptionsLater(code, key, hidden = true))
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

private fun PageDatabase.requestWithOptionsLater(kind: Int, key: String, name: String? = null, hidden: Boolean? = null, locked: Boolean? = null):
    suspend () -> Unit = { requestWithOptions(kind, key, name, hidden, locked) }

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

/** Removes the item from the user group groupId. */
class GroupAction(@JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase, @JvmField val groupId: Long, @JvmField val item: MediaItem) :
    ClickAction {
    override fun invoke(): Any {
        viewModel.dismissDialog()
        viewModel.scope.launch {
            database.runInBackground {
                database.openDatabase().delete("mygroup_item", "group_id=? AND url=?", arrayOf(groupId.toString(), keyOf(item)))
            }
            database.notifyChanged()
        }
        return Unit
    }
}
