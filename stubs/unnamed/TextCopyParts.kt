/*
 * Stand-ins for Compose foundation's text-field selection manager under the names the first-commit
 * StreamStarter (its copy) uses: StreamOwner the manager (the field's value, its visual
 * transformation as playbackError, the clipboard as clipSink, the value callback as output, the
 * selection-handle state as ErrorState), PlaybackError.GatingFailed a password transformation, and
 * the value's parts under the names the copy reads: span the selection, content the text, toContent
 * the selected text, errorCode the selection's end, range a collapsed or other range, and
 * toAnnotatedClip the clipboard entry of a text. A text's style spans are not copied.
 */
package unnamed

import android.content.ClipData

/** A field's visual transformation as the copy checks it: GatingFailed hides the text (a password). */
sealed class PlaybackError {
    object None : PlaybackError()
    object GatingFailed : PlaybackError()
}

/** The selection handles' state. */
enum class ErrorState { None, Selection, Cursor }

/** Takes each new value of a field. */
fun interface ValueOutput {
    fun send(value: yy2)
}

/** A text field's selection manager: its value, transformation, clipboard, value callback and handle state. */
class StreamOwner(
    @JvmField var value: yy2,
    @JvmField val output: ValueOutput,
    @JvmField val clipSink: ClipboardWriter?,
    @JvmField val playbackError: PlaybackError = PlaybackError.None,
) {
    @JvmField var errorState = ErrorState.None

    fun currentValue(): yy2 = value

    fun setErrorState(state: ErrorState) {
        errorState = state
    }

    companion object {
        /** A field value of text with selection. */
        @JvmStatic fun createValue(text: hc, selection: Long): yy2 = yy2(text, selection)
    }
}

/** A value's selection, text, and selected text. */
val yy2.span: TextRange get() = TextRange(b)
val yy2.content: hc get() = a
fun yy2.toContent(): hc = hc(a.k.substring(TextRange.minOf(b), TextRange.maxOf(b)), null)

/** Whether a range is collapsed to a cursor. */
fun TextRange.isPlaceholder(): Boolean = collapsed

/** A range's end (its larger offset). */
fun errorCode(range: TextRange): Int = range.max

/** The range start..end, packed. */
fun range(start: Int, end: Int): Long = TextRanges.pack(start, end)

/** A text as a clipboard entry. */
fun hc.toAnnotatedClip(): ClipEntry = bt(ClipData.newPlainText("plain text", k))
