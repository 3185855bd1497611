/*
 * Stand-ins for ZXing's minimal QR encoder internals under the names the first-commit
 * EncodedTypeSize (one edge of the encoder's segment graph, with its running size in bits) uses:
 * EncodedType a segment's mode (ZXing's Mode, constant for constant: typeSize is its character
 * count bits), SizeResolver the QR version sizes are counted for, QrEncoderInput the encoder's
 * input (the text and the charset encoders it may use; the file names it LookaheadNode, the name of
 * a layout class here), EncoderSet those encoders. ZXing keeps these
 * package-private; com.google.zxing:core does the work they hand on to. The pairing panel's QR code
 * is encoded by ZXing's own encoder, so nothing builds these yet.
 */
package unnamed

import com.google.zxing.common.ECIEncoderSet
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

/** A QR segment's mode, in ZXing's order. */
enum class EncodedType {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION, FNC1_SECOND_POSITION, HANZI;

    /** The bits of a segment's character count in this mode at the resolver's version. */
    fun typeSize(sizeResolver: SizeResolver): Int = Mode.valueOf(name).getCharacterCountBits(sizeResolver.version)
}

/** The QR version segment sizes are counted for. */
class SizeResolver(@JvmField val version: Version)

/** The charset encoders a text may be encoded with, in ZXing's order for it. */
class EncoderSet(@JvmField val encoders: Array<CharsetEncoder>) {
    /** The encoders ZXing picks for text, preferring priorityCharset (null: none). */
    constructor(text: String, priorityCharset: Charset?, fnc1: Int) :
        this(ECIEncoderSet(text, priorityCharset, fnc1).let { set -> Array(set.length()) { set.getCharset(it).newEncoder() } })
}

/** The minimal encoder's input: the text to encode (a String) and its charset encoders (an EncoderSet). */
class QrEncoderInput(@JvmField val text: Any?, @JvmField val charsets: Any?)
