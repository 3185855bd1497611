/*
 * Commits pending text to a node's handler and then marks the node committed, and kind picks the
 * node type. Kind 0 flushes an editor session and commits its snapshot text and selection. Any
 * other kind prepares an input node and commits its pending text with a packed range.
 */
package unnamed

class StateLoader(
    private val target: Any,
    private val kind: Byte
) {
    suspend fun load() {
        when (kind.toInt()) {
            0 -> {
                val it = target as TextEditorNode
                it.session.flush()
                val handler = it.commitHandler
                // Without a handler the node is still marked committed, so every path that returns
                // normally sets committed.
                if (handler == null) {
                    it.session.committed.value = true
                    return
                }
                // Text and selection are read from two separate snapshot calls.
                val text =
                    it.session.textState
                        .snapshot().text
                val selection =
                    it.session.textState
                        .snapshot().selection
                handler.commit(text, selection)
                it.session.committed.value = true
            }

            else -> {
                val it = target as TextInputNode
                it.prepare()
                val pending = it.pendingCommit()
                // A null pending commit or a missing handler both end as committed without calling
                // the handler.
                if (pending == null) {
                    it.committed = true
                    return
                }
                val text = pending.first
                val range = pending.second.packedValue
                val handler = it.commitHandler
                if (handler == null) {
                    it.committed = true
                    return
                }
                handler.commit(text, range)
                it.committed = true
            }
        }
    }
}
