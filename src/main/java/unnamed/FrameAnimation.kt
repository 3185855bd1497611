/*
 * Drives a drag-to-scroll loop. Each pass compares the animated position with the position in
 * velocityRef, scrolls the pointer by the gap and waits for DragController.awaitStep to say
 * whether another pass is needed. Gaps smaller than maxVelocity are scrolled in full. Larger gaps
 * are cut to maxVelocity, the rest is tweened for up to 100 ms, and the following wait is
 * shortened by that time. Since execution resumes through label, every value needed later is saved
 * into fields before each suspending call.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * maxVelocity caps the distance scrolled directly in one pass, and gestureInput divides the
 * distance still left to give the tween length in milliseconds.
 */
class FrameAnimation(
    val threshold: DragController,
    val scrollRef: ObjectHolder,
    val velocityRef: LongHolder,
    val offsetRef: ObjectHolder,
    val maxVelocity: Float,
    val gestureInput: Float,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), TwoArgFunction {
    // Resumable state machine; label selects the point to resume at
    var loopFlag: BoolHolder? = null
    /**
     * Receives the Boolean from awaitStep on resume. It is null while label 2 waits on the
     * animation.
     */
    var resultFlag: BoolHolder? = null
    /**
     * frameTime, offset, step and endTime keep start, delta, limited and end across a suspension.
     */
    var frameTime: Long = 0
    var offset: Long = 0
    var step: Long = 0
    var endTime: Long = 0
    /**
     * Tween length; label 2 then waits 50 minus this, so a 30 ms tween leaves a 20 ms wait.
     */
    var delayMs = 0
    /**
     * 0 is the first run, 1 and 3 resume from awaitStep, 2 resumes from the tween, and any other
     * value fails.
     */
    var label: Byte = 0
    var scope: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<Any?>?, value as ClockInput?) as FrameAnimation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val c = FrameAnimation(
            threshold, scrollRef, velocityRef, offsetRef, maxVelocity, gestureInput, completion
        )
        c.scope = value
        return c
    }

    /**
     * Each label restores flag and falls into the shared loop below, which repeats while flag is
     * true.
     */
    override fun invokeSuspend(ignore: Any?): Any? {
        val input = scope as ClockInput
        val target = offsetRef
        val velocity = velocityRef
        val scroll = scrollRef
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        var flag: BoolHolder
        when (label.toInt()) {
            0 -> {
                ResultUtil.throwIfFailure(ignore)
                flag = BoolHolder()
                flag.value = true
            }
            1 -> {
                val pending = resultFlag
                flag = loopFlag!!
                ResultUtil.throwIfFailure(ignore)
                // The Boolean from awaitStep decides whether the loop runs again.
                pending!!.value = ignore as Boolean
            }
            2 -> {
                val delay = delayMs
                val holder = loopFlag!!
                ResultUtil.throwIfFailure(ignore)
                // If flag became true during the animation, the loop runs again at once without
                // waiting.
                if (holder.value) {
                    flag = holder
                } else {
                    scope = input
                    loopFlag = holder
                    resultFlag = holder
                    label = 3
                    val next = DragController.awaitStep(threshold, target, velocity, scroll, 50L - delay, this)
                    if (next === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    flag = holder
                    holder.value = next as Boolean
                }
            }
            3 -> {
                val pending = resultFlag
                flag = loopFlag!!
                ResultUtil.throwIfFailure(ignore)
                pending!!.value = ignore as Boolean
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (!flag.value) {
                return Unit
            }
            // Cleared first, so the loop stops unless awaitStep or the animation sets it again.
            flag.value = false
            val current = (scroll.value as AnimatedValue).state.value
            val controller = threshold
            val math = controller.math
            val start = math.toOffset(current)
            val delta = math.subtract(velocity.value, start)
            val distance = math.distance(delta)
            // With maxVelocity 20, a gap of 12 is scrolled in full here, while a gap of 50 takes
            // the else branch.
            if (distance < maxVelocity) {
                val nudge = math.toScrollDelta(delta)
                val pointer = input.pointer
                math.consume(pointer.scrollBy(pointer.position, nudge, 1))
                scope = input
                loopFlag = flag
                resultFlag = flag
                frameTime = start
                offset = delta
                label = 1
                val next = DragController.awaitStep(threshold, target, velocity, scroll, 50L, this)
                if (next === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                flag.value = next as Boolean
            } else {
                // Too far away: move by at most maxVelocity now, animate the rest
                val limited = math.scale(maxVelocity, math.normalize(delta))
                val nudge = math.toScrollDelta(limited)
                val pointer = input.pointer
                math.consume(pointer.scrollBy(pointer.position, nudge, 1))
                // end is start moved by the capped step. The animated value jumps there before
                // tweening toward the target.
                val end = math.add(start, limited)
                scroll.value = AnimationStates.copy(scroll.value as AnimatedValue, math.toPosition(end), 30)
                // Distance left divided by gestureInput, capped at 100: with 300 left and
                // gestureInput 2 this gives 150, cut to 100.
                val rounded = StdUtils.roundToInt(math.distance(math.subtract(velocity.value, end)) / gestureInput)
                val duration = if (rounded > 100) 100 else rounded
                val animated = scroll.value as AnimatedValue
                val targetValue = velocity.value
                val onStep = DragStep(controller, target, velocity, flag, 7.toByte())
                scope = input
                loopFlag = flag
                resultFlag = null
                frameTime = start
                offset = delta
                step = limited
                endTime = end
                delayMs = duration
                label = 2
                val endRef = LongHolder()
                endRef.value = end
                val animation = ResultUtil.animateTo(
                    animated,
                    math.toPosition(targetValue),
                    AnimationSpecs.tween(duration, Easings.standard, 2),
                    DragStep(controller, endRef, input, onStep, 6.toByte()),
                    this
                )
                if (animation === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // If the tween finished without suspending and flag is still false, the rest of
                // the 50 ms is waited out, as label 2 does on resume.
                if (!flag.value) {
                    scope = input
                    loopFlag = flag
                    resultFlag = flag
                    frameTime = start
                    offset = delta
                    step = limited
                    endTime = end
                    delayMs = duration
                    label = 3
                    val next = DragController.awaitStep(threshold, target, velocity, scroll, 50L - duration, this)
                    if (next === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    flag.value = next as Boolean
                }
            }
        }
    }
}
