/*
 * Stand-in for Compose UI's focusRequester modifier and handle alignments under the short name
 * some files use: s ties a focus handle to the node; b and c the top-end and top-start alignments.
 */
package unnamed

@Suppress("ClassName")
object pf {
    @JvmField val b: Alignment = Alignment(1f, -1f)
    @JvmField val c: Alignment = Alignments.TopStart
    @JvmStatic fun s(modifier: Modifier2, handle: FocusHandle): Modifier2 = modifier.then(FocusRequesterElement(handle))
}
