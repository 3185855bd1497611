/*
 * Hands chunks from source to a ui2 sink one per resume, following a chain of indices. The first
 * run starts at source.k.e and uses source.k.c as the offset table. Each pass stores the current
 * index in target.k, sends core.b at that index to sink.b, saves the next index in count and
 * reports suspension.
 */
package unnamed

class ChunkWriteJob(
    @JvmField val source: en1,
    @JvmField val target: ap0,
    completion: i00?
) : tb2(completion), TwoArgumentFunction {
    @JvmField var holder: ap0? = null
    @JvmField var chunks: en1? = null
    @JvmField var offsets: LongArray? = null
    @JvmField var count = 0
    @JvmField var resumed = false
    @JvmField var owner: i00? = null

    override fun i(p1: Any?, p2: Any?): Any? = (p(p2 as i00, p1) as ChunkWriteJob).s(Unit)

    /**
     * value is stored as owner and later cast to ui2 as the sink.
     */
    override fun p(completion: i00?, value: Any?): i00 {
        val continuation = ChunkWriteJob(source, target, completion)
        continuation.owner = value as i00
        return continuation
    }

    override fun s(result: Any?): Any? {
        val sink: ui2
        val count2: Int
        val offsets2: LongArray
        val chunks2: en1
        val holder2: ap0
        if (this.resumed) {
            if (!this.resumed) {
                CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count2 = this.count
            offsets2 = this.offsets!!
            chunks2 = this.chunks!!
            holder2 = this.holder!!
            sink = this.owner as ui2
            ResultFailures.throwOnFailure(result)
        } else {
            ResultFailures.throwOnFailure(result)
            sink = this.owner as ui2
            chunks2 = this.source
            val offsetAccess = chunks2.k
            offsets2 = offsetAccess.c
            count2 = offsetAccess.e
            holder2 = this.target
        }

        // The 31-bit field read below tops out at 2147483647. An all-ones field therefore equals
        // Int.MAX_VALUE and ends the walk.
        if (count2 != Int.MAX_VALUE) {
            // the following index is packed into bits 31..61 of the current entry
            val offset = offsets2[count2] shr 31 and 2147483647L
            val offsetInt = offset.toInt()
            holder2.k = count2
            val core = chunks2.k
            val chunkData = core.b[count2]
            this.owner = sink as i00
            this.holder = holder2
            this.chunks = chunks2
            this.offsets = offsets2
            this.count = offsetInt
            this.resumed = true
            sink.b(chunkData, this)
            // sink.b's return is not checked. The body always reports suspension, so the next
            // chunk goes out only when this continuation is resumed.
            return CoroutineIntrinsics.COROUTINE_SUSPENDED
        }

        return Unit
    }

}
