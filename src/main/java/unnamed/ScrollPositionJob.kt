/*
 * Passes a packed x/y pair for target.a0 to qe3.g0 as a resumable coroutine body. It completes
 * with Unit whether that call returns at once or after resuming.
 */
package unnamed

class ScrollPositionJob(
    @JvmField val target: zf2,
    @JvmField val x: Float,
    @JvmField val y: Float,
    completion: i00?
) : SuspendLambdaBase(2, completion), TwoArgumentFunction {

    @JvmField var started = false

    override fun i(p1: Any?, p2: Any?): Any? = (p(p2 as i00, p1) as ScrollPositionJob).s(Unit)

    override fun p(completion: i00?, value: Any?): i00 {
        return ScrollPositionJob(target, x, y, completion)
    }

    override fun s(result: Any?): Any? {
        if (this.started) {
            if (!this.started) {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultFailures.throwOnFailure(result)
        } else {
            ResultFailures.throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val relative = java.lang.Float.floatToRawIntBits(this.x).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(this.y).toLong() and 0xFFFFFFFFL)
            this.started = true
            val moved = qe3.g0(this.target.a0, relative, this)
            if (moved === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return moved
            }
        }
        return Unit
    }

}
