/*
 * Stand-in for the media player library's WAV chunk header under the short name the files use: a
 * chunk's id (a) and body size (b), peeked from the input's next eight bytes (id big-endian, size
 * little-endian unsigned).
 */
package unnamed

@Suppress("ClassName")
class WavChunkHeader(@JvmField val a: Int, @JvmField val b: Long) {
    companion object {
        @JvmStatic fun a(input: MediaInput, scratch: ParseableBytes): WavChunkHeader {
            input.peekFully(scratch.data, 0, 8, false)
            scratch.setPosition(0)
            val id = scratch.readInt()
            val d = scratch.data
            val size = (d[4].toLong() and 0xff) or ((d[5].toLong() and 0xff) shl 8) or ((d[6].toLong() and 0xff) shl 16) or ((d[7].toLong() and 0xff) shl 24)
            return WavChunkHeader(id, size)
        }
    }
}
