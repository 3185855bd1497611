/*
 * What GroupEditorScreens builds, under the names it gives them. The groups panel (ListPanel,
 * opened as a ListPanelArgs overlay) lists the active profile's own groups (the mygroup tables),
 * read again whenever the database changes (RepositoryLoaderJob kind 0), each opening the group
 * editor, and New Group. The editor (GroupEditor, opened as a GroupRecord overlay) starts from the
 * group's stored channels (GroupStateJob), picks channels from the visible live channels
 * (RepositoryLoaderJob kind 1, a page window of them, SelectionSet drawing each cell and keeping
 * what is picked), takes a custom name (TabSelectAction) and saves the group with its channels
 * (SaveGroupAction); Cancel is ClosePage, and Delete Group MultiTask kind 4.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.compose.runtime.mutableStateMapOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A user group as the editor opens it: its id, which GroupEditorScreens reads as targetSpeed (null
 * for a group not stored yet), and its name. As ScoreboardLambda kind 12's target (mu1) a is the id.
 */
class GroupRecord(@JvmField val targetSpeed: Long?, @JvmField val name: String) : Overlay(), mu1 {
    override val a: Long get() = targetSpeed!!
}

/** The groups panel (GroupEditorScreens.ListPanel). */
class ListPanelArgs : Overlay()

/**
 * Produces what the panels list into the state produceState hands it as its scope: kind 0 the
 * active profile's groups (GroupItem, id -1000 less the group's), again after each change to the
 * database; kind 1 the visible live channels in playlist order, with their number.
 */
class RepositoryLoaderJob(@JvmField val database: PageDatabase, completion: Continuation<*>?, @JvmField val kind: Byte) : SuspendFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val state = scope as ProduceStateScope
        val body: suspend () -> Unit = if (kind.toInt() == 0) {
            { database.version.collect { state.value = database.runInBackground { database.groups() } } }
        } else {
            {
                val count = (database.runInBackground(ChannelLoadTask(database, ItemType.LIVE, 2)) as Number).toInt()
                state.value = ChannelCount(ItemType.LIVE, count).also { it.itemCount = count }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** The group editor's first effect: the group's stored channels become the picked ones, and the focus goes to the first name. */
class GroupStateJob(
    @JvmField val group: GroupRecord, @JvmField val database: PageDatabase, @JvmField val selected: SelectionSet, @JvmField val focus: FocusHandle,
    completion: Continuation<*>?,
) : SuspendFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            val id = group.targetSpeed
            if (id != null) selected.addAll(database.fetchPage(MyGroupSource(id), 0, Int.MAX_VALUE))
            focus.requestFocus()
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The channels picked in the editor, by url, as snapshot state (the count and the save card follow
 * it). As the grid's row renderer it draws each channel as a card, picked or not; pressing one
 * picks or drops it.
 */
class SelectionSet : RowRenderer {
    private val picked = mutableStateMapOf<String, MediaItem>()

    fun isEmpty(): Boolean = picked.isEmpty()
    fun size(): Int = picked.size
    fun items(): List<MediaItem> = picked.values.toList()
    fun contains(item: MediaItem): Boolean = item.url in picked
    fun addAll(items: List<MediaItem>) = items.forEach { item -> item.url?.let { picked[it] = item } }

    fun toggle(item: MediaItem) {
        val url = item.url ?: return
        if (picked.remove(url) == null) picked[url] = item
    }

    override fun render(cache: ItemWindowCache, index: Int, composer: Composer) {
        // A channel whose page is still loading shows as an empty card.
        val item = cache.adapter.getItem(index) as MediaItem?
        val action = ClickAction { if (item != null) toggle(item); Unit }
        UiComponents.selectableCard(item?.name ?: "", action, null, null, item != null && contains(item), item != null, composer, 0, 12)
    }
}

/**
 * Create or Save: stores the group under the name chosen with the picked channels as its items
 * (those dropped go), then closes the editor.
 */
class SaveGroupAction(
    @JvmField val selected: SelectionSet, @JvmField val viewModel: MainViewModel, @JvmField val database: PageDatabase,
    @JvmField val group: GroupRecord, @JvmField val name: MutableState,
) : ClickAction {
    override fun invoke(): Any {
        val items = selected.items()
        val groupName = (name.getValue() as String).trim()
        viewModel.dismissDialog()
        viewModel.scope.launch {
            database.runInBackground { database.saveGroup(group.targetSpeed, groupName, items) }
            database.notifyChanged()
        }
        return Unit
    }
}

/** "Other…" (kind 2): asks for the group's own name, which becomes the chosen one. */
class TabSelectAction(@JvmField val viewModel: MainViewModel, @JvmField val name: MutableState, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        viewModel.pendingDialogs.add(TextPrompt("Group name", "Name", false, name.getValue() as String) { text ->
            viewModel.dismissDialog()
            if (text.isNotBlank()) name.setValue(text.trim())
        })
        return Unit
    }
}

/** ViewModelAction under the name the group editor gives its Cancel (kind 12): closes the editor. */
class ClosePage(viewModel: MainViewModel, kind: Byte) : ViewModelAction(viewModel, kind)

/** ScopeEffect under the name the groups panel gives its focus effect (kind 3): the focus goes to New Group. */
class FocusRequestJob(focus: FocusHandle, continuation: Continuation<*>?, kind: Byte) : ScopeEffect(focus, continuation, kind)

/** TwoArgumentRestart under the name GroupEditorScreens gives its restart blocks (kinds 13 the editor and 14 the panel). */
class ScreenUpdate(kind: Byte, changed: Int, first: Any?, second: Any?) : TwoArgumentRestart(kind, changed, first, second)

/**
 * The groups panel's content: New Group (holding the focus), each group with its channel count,
 * and Done.
 */
class ListPanelContent(
    @JvmField val args: ListPanelArgs, @JvmField val focus: FocusHandle, @JvmField val viewModel: MainViewModel, @JvmField val items: MutableState,
    @JvmField val database: PageDatabase,
) : ContentBlock {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        TextComposables.Text("My groups", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, c, 0, 0, 65534)
        TextComposables.Text("Your own groups of channels. Each profile has its own.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyles.BodyStyle, c, 0, 0, 65534)
        UiComponents.selectableCard("New Group", ClickAction { open(GroupRecord(null, "")) }, FocusModifiers.withFocus(EmptyModifier.INSTANCE, focus),
            IconCatalog.e(), false, true, c, 0, 48)
        c.startReplaceGroup(GROUPS_KEY)
        for (group in items.getValue() as List<*>) {
            group as GroupItem
            c.startMovableGroup(GROUPS_KEY + 1, group.id)
            UiComponents.selectableCard(group.name + "  \u00b7  " + group.detail, ClickAction { open(GroupRecord(-1000L - group.id, group.name)) },
                null, null, false, true, c, 0, 12)
            c.endGroup(false)
        }
        c.endGroup(false)
        UiComponents.selectableCard("Done", ViewModelAction(viewModel, 24.toByte()), null, null, false, true, c, 0, 12)
        return Unit
    }

    private fun open(group: GroupRecord) {
        viewModel.pendingDialogs.add(group)
    }

    private companion object {
        const val GROUPS_KEY = 0x6e31
    }
}

/**
 * The editor's channel grid window over a paged list: its items are loaded a page (pageSize items)
 * at a time in scope on context as they are first read. An item whose page has not arrived reads
 * as null, and the snapshot state it is kept in redraws what read it once it comes.
 */
class PageWindow(
    private val database: PageDatabase, private val pages: PagedList, private val scope: CoroutineScope, private val context: CoroutineContext,
    private val pageSize: Int,
) : BaseAdapter() {
    private val items = mutableStateMapOf<Int, MediaItem>()
    private val requested = HashSet<Int>()

    override fun getCount(): Int = pages.itemCount

    override fun getItem(position: Int): Any? {
        val page = position / pageSize
        if (synchronized(requested) { requested.add(page) }) {
            scope.launch(context) {
                database.fetchPage(pages, page * pageSize, pageSize).forEachIndexed { index, item -> items[page * pageSize + index] = item }
            }
        }
        return items[position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /** The window's items are drawn by the composition, not as views. */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = throw UnsupportedOperationException()
}
