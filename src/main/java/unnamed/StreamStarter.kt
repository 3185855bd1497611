/*
 * Unless the span is a placeholder or gating failed, sets clipSink's clip from the current
 * content; with flAcc it first sends output a value and clears the error state.
 */
package unnamed

suspend fun StreamStarter(
    consent: StreamOwner,
    flAcc: Boolean
) {
    val fresh = if (consent.currentValue().span.isPlaceholder() || consent.playbackError is PlaybackError.GatingFailed) {
        null
    } else consent.currentValue().toContent().also {
        if (flAcc) {
            val origIdx = errorCode(consent.currentValue().span)
            // Collapsed range: origIdx 5 gives range(5, 5).
            val range = range(origIdx, origIdx)
            consent.output.send(StreamOwner.createValue(consent.currentValue().content, range))
            consent.setErrorState(ErrorState.None)
        }
    }
    if (fresh != null) {
        consent.clipSink?.setClip(fresh.toAnnotatedClip())
    }
}
