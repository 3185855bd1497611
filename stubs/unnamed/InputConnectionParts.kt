/*
 * Stand-ins for Compose text input's platform side under the short names PrismInputConnectionFactory
 * uses: zw0 the IME options, uw0 the factory's callbacks before a field sets its own, qe3 the
 * EditorInfo filler, je0 the emoji check, c91 the connection config, a91 the legacy input, l81 the
 * callback back to the factory, and f92 the input connection: each IME call becomes one of the edit
 * commands, applied to an edit buffer of the value, and the new value goes to the factory's
 * inputCallback.
 */
package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnectionWrapper

@Suppress("ClassName")
open class zw0(singleLine: Boolean, capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, hintLocales: LocaleSet) :
    ImeOptions(singleLine, capitalization, autoCorrect, keyboardType, imeAction, hintLocales) {
    @JvmField val c: Boolean = autoCorrect
    companion object { @JvmField val g = zw0(false, 0, true, 1, 1, LocaleSet.EMPTY) }
}

/** Kinds 11 and 12: a factory's input and keyboard callbacks until a field sets its own; they do nothing. */
@Suppress("ClassName")
class uw0(@JvmField val kind: Byte) : OneArgumentFunction { override fun a(argument: Any?): Any? = Unit }

@Suppress("ClassName")
object qe3 {
    /** Scrolls what [logic] drives by [offset] (x and y float bits packed), as ScrollPositionJob asks. */
    @JvmStatic fun g0(logic: zf2.Logic, offset: Long, continuation: i00): Any? = logic.scrollBy(offset, continuation)

    /** Fills [info] for a text field holding [text] with the packed [selection]. */
    @JvmStatic fun m0(info: EditorInfo, text: String, selection: Long, options: zw0) {
        info.inputType = InputType.TYPE_CLASS_TEXT or (if (options.singleLine) 0 else InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        info.imeOptions = options.imeAction or EditorInfo.IME_FLAG_NO_FULLSCREEN
        info.initialSelStart = TextRange.minOf(selection)
        info.initialSelEnd = TextRange.maxOf(selection)
        info.setInitialSurroundingText(text)
    }
}

/** Whether emoji2 has loaded (a() then updates an EditorInfo), as EmojiHolder checks it. */
@Suppress("ClassName")
object je0 {
    @JvmStatic fun d(): Boolean = EmojiLoader.get().loadState() == 1
    @JvmStatic fun a(): je0 = this
    fun h(info: EditorInfo) = EmojiLoader.get().updateEditorInfo(info)
}

@Suppress("ClassName") class b91
@Suppress("ClassName") object c91 { @JvmField val a = b91() }
@Suppress("ClassName") interface z7
@Suppress("ClassName") class a91(@JvmField val app: z7?, @JvmField val density: TypedHolder?)

/** Hands a connection's new value to its factory's inputCallback. */
@Suppress("ClassName")
class l81(@JvmField val factory: PrismInputConnectionFactory) {
    fun onValue(value: yy2) {
        factory.textFieldValue = value
        factory.inputCallback.a(value)
    }
}

@Suppress("ClassName")
class f92(value: yy2, @JvmField val callback: l81, @JvmField val autoCorrect: Boolean, @JvmField val processor: e91?,
    @JvmField val state: ux2?, @JvmField val options: z83?) : InputConnectionWrapper(null, true) {
    private val buffer = be0(value.a.k, TextRange.minOf(value.b), TextRange.maxOf(value.b))

    private fun apply(command: EditCommand): Boolean {
        command.a(buffer)
        callback.onValue(yy2(hc(buffer.f.toString(), null), Queries.packRange(buffer.b, buffer.c)))
        return true
    }

    override fun commitText(text: CharSequence, newCursorPosition: Int) = apply(CommitTextCommand(TextHolder(text.toString()), newCursorPosition))
    override fun setComposingText(text: CharSequence, newCursorPosition: Int) = apply(SetComposingTextCommand(TextHolder(text.toString()), newCursorPosition))
    override fun finishComposingText() = apply(FinishComposingTextCommand())
    override fun setSelection(start: Int, end: Int) = apply(SelectionCommand(start, end))
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int) = apply(DeleteSurroundingCommand(beforeLength, afterLength))
    override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence = buffer.f.toString().let { it.substring(maxOf(0, buffer.b - n), buffer.b) }
    override fun getTextAfterCursor(n: Int, flags: Int): CharSequence = buffer.f.toString().let { it.substring(buffer.c, minOf(it.length, buffer.c + n)) }
    override fun getSelectedText(flags: Int): CharSequence = buffer.f.toString().substring(buffer.b, buffer.c)
    /** Select all, cut, copy and paste, as an IME's menu asks, through the system clipboard. */
    override fun performContextMenuAction(id: Int): Boolean {
        val text = buffer.f.toString()
        val clipboard = ClipboardWriter(TypedHolder(callback.factory.view.context))
        when (id) {
            android.R.id.selectAll -> return apply(SelectionCommand(0, text.length))
            android.R.id.copy, android.R.id.cut -> {
                if (buffer.b == buffer.c) return false
                clipboard.setClip(bt(ClipData.newPlainText("plain text", text.substring(buffer.b, buffer.c))))
                return id == android.R.id.copy || apply(CommitTextCommand(TextHolder(""), 1))
            }
            android.R.id.paste -> {
                val pasted = clipboard.clipboard.clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(callback.factory.view.context) ?: return false
                return apply(CommitTextCommand(TextHolder(pasted.toString()), 1))
            }
        }
        return false
    }

    override fun beginBatchEdit() = true
    override fun endBatchEdit() = true
}

/** Told of content an IME commits (images, stickers); ContentCommitConnection takes one. */
fun interface ContentCommitListener {
    /** True when the content is taken; otherwise the commit goes on to the wrapped connection. */
    fun onCommitContent(clip: ClipData, linkUri: Uri?, extras: Bundle): Boolean
}
