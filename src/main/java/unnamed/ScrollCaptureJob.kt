/*
 * Asks source.a for an area on the given ScrollCaptureSession and passes the answer, converted by
 * c61.I, to callback. The Rect edges are copied into an s01 in left, top, right, bottom order
 * before the call.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class ScrollCaptureJob(
    @JvmField val source: gx,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val rect: Rect,
    @JvmField val callback: Consumer<Rect>,
    completion: i00?
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {
    @JvmField var started = false

    override fun i(p1: Any?, p2: Any?): Any? = (p(p2 as i00, p1) as ScrollCaptureJob).s(Unit)

    override fun p(completion: i00?, value: Any?): i00 {
        return ScrollCaptureJob(source, session, rect, callback, completion)
    }

    override fun s(result: Any?): Any? {
        var captured: Any? = result

        if (this.started) {
            if (!this.started) {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultFailures.throwOnFailure(captured)
        } else {
            ResultFailures.throwOnFailure(captured)
            val rect = this.rect
            val bounds = s01(rect.left, rect.top, rect.right, rect.bottom)
            this.started = true
            captured = this.source.a(this.session, bounds, this)
            if (captured === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return captured
            }
        }

        // Reached both on a direct return and after a resume, so callback.accept runs once per
        // run. The result must be an s01, or the cast throws.
        val bounds = captured as s01
        this.callback.accept(c61.I(bounds))
        return Unit
    }

}
