/*
 * Collects shared helpers for MPEG audio frame sizes, WAV chunk scanning, ASCII case handling,
 * clipboard span encoding and bit packing, together with the settings UI builders that take a ComposerImpl
 * composer. The frame-size functions index the bitrate and sample-rate tables declared first. The
 * settings screen dispatches on the selected section's ordinal to the section functions below.
 * Each of those follows the same order: a changed-bitmask test picks the build or the skip branch,
 * cached values are made only when the slot holds the EmptyMarkers.EMPTY sentinel, and a restart object is
 * stored on the scope from t(). PIN entry runs through showPinDialog, showPinEntry and
 * handlePinDigit, which share nn1 holders for the typed digits, the first PIN, the prompt and the
 * lock time, and which keep failure counts and lockouts in PrismPreferences.prefs. drawBlurredContent
 * keeps its bitmap, canvas and draw scope in static fields of ag1, so every call reuses and
 * overwrites that one cache.
 */
@file:JvmName("SharedHelpers")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.inputmethod.CursorAnchorInfo
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.DateFormat
import java.util.Date

val MPEG_VERSION_MULTIPLIERS = intArrayOf(1, 2, 3, 6)

/**
 * computeLayer3FrameSize indexes this table with a sample-rate index that must be 0..2, and then
 * branches on the value it reads, 44100 or 32000; any other value falls through to the times-four
 * rule.
 */
val MPEG1_SAMPLE_RATES = intArrayOf(48000, 44100, 32000)

val MPEG2_SAMPLE_RATES = intArrayOf(24000, 22050, 16000)

val MPEG_CHANNEL_COUNTS = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

/**
 * Has 19 entries, which is where the bitrateIndex < 19 bound in computeLayer3FrameSize comes from;
 * the entry is chosen by frameSizeCode / 2.
 */
val LAYER3_BITRATES = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)

/**
 * Used in place of LAYER3_BITRATES only at 44100 Hz. Its entry is raised by the low bit of
 * frameSizeCode and then doubled, so entries line up one to one with LAYER3_BITRATES.
 */
val LAYER2_BITRATE_SCALE = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

val SOLID_BRUSH = pw(-1571120048, false, rw())

val TRANSPARENT_BRUSH = pw(-1455401925, false, qw(1.toByte()))

val AUDIO_MIME_TYPES = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

/**
 * computeFrameSizeFromHeader indexes this table with header bits 10-11. Index 3 is rejected before
 * the lookup, and the rate read here is halved for version code 2 and quartered for version code
 * 0.
 */
val MPEG_SAMPLE_RATES_HZ = intArrayOf(44100, 48000, 32000)

/**
 * The header's bitrate index 0 and 15 are rejected, so this table and the four after it are read
 * at bitrateIndex - 1 and cover indices 1..14 with 14 entries each.
 */
val LAYER1_BITRATES_HZ = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)

val LAYER2_BITRATES_HZ = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000)

val LAYER2_BITRATES_MPEG2_HZ = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000)

val LAYER3_BITRATES_HZ = intArrayOf(32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)

val LAYER3_BITRATES_MPEG2_HZ = intArrayOf(8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000)

@JvmField val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

val DEFAULT_TEXT_STATE: c00 = c00(z52(21.toByte()))

val DEFAULT_SHAPE: be2 = be2(6.toByte())

val SYNC_LOCK = Any()

val SILENCE_PATTERN = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

val FILLER_BYTES = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

/**
 * Walks every line from the one at rect.b to the one at rect.d, inclusive. For each line it hands
 * builder to x2.o together with values from layout.f, layout.g, paragraphs.f and paragraphs.b for
 * that line.
 */
fun fillCursorAnchorInfo(builder: CursorAnchorInfo.Builder, layout: mz2, rect: i92) {
    // Nothing is added when rect.i() is true.
    if (!rect.i()) {
        val paragraphs = layout.b
        // paragraphs.f is used here as a line count. With zero lines, lastLine would be -1, so it
        // is raised to 0 to keep the 0..lastLine bounds a valid range for c51.m.
        var lastLine = paragraphs.f - 1
        if (lastLine < 0) {
            lastLine = 0
        }
        // Both ends go through c51.m with bounds 0 and lastLine, so a position beyond the text
        // still lands on an existing line index.
        var line = c51.m(paragraphs.e(rect.b), 0, lastLine)
        val endLine = c51.m(paragraphs.e(rect.d), 0, lastLine)
        if (line <= endLine) {
            while (true) {
                x2.o(builder, layout.f(line), paragraphs.f(line), layout.g(line), paragraphs.b(line))
                if (line == endLine) {
                    return
                }
                line++
            }
        }
    }
}

fun withAlpha(modifier: ik1, alpha: Float): ik1 = modifier.K(je(alpha))

/**
 * The shift is index % 10 * 3 + 1, so it repeats every ten indices with the values 1, 4, 7 ... 28.
 * For example, index 12 gives 2 * 3 + 1 = 7, which turns value 1 into 128.
 */
fun shiftByIndex(value: Int, index: Int): Int = value shl (index % 10 * 3 + 1)

@Throws(IOException::class)
fun isWavFile(input: MediaInput): Boolean {
    val scratch = ParseableBytes(8)
    val chunkId = WavChunkHeader.a(input, scratch).a
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    // The call passes scratch.data with offset 0 and length 4, reusing the buffer that held the chunk
    // header. setPosition(0) is then called on scratch before readInt() produces the form type that is checked.
    input.peekFully(scratch.data, 0, 4, false)
    scratch.setPosition(0)
    val formType = scratch.readInt()
    if (formType != 1463899717) {
        // Only a wrong form type is logged; a wrong chunk ID returns false without a log line.
        xh3.w("WavHeaderReader", "Unsupported form type: " + formType)
        return false
    }
    return true
}

/**
 * Draws into a square bitmap whose side is twice ceil(radius) and returns that bitmap. The bitmap,
 * its canvas and the gq draw scope live in ag1.o, ag1.p and ag1.q, so they are shared by every
 * call. The object returned is the cached bitmap itself, and a later call may draw over it.
 */
fun drawBlurredContent(drawScope: lp, radius: Float): u7 {
    // Example: radius 10.2 rounds up to 11, and shifting left by one gives a 22-pixel side.
    val size = Math.ceil(radius.toDouble()).toFloat().toInt() shl 1
    var bitmap = ag1.o
    var canvas = ag1.p
    var cacheScope = ag1.q
    // Reuse the cached bitmap only while it is large enough
    if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
        // The new bitmap is size by size. After one large request the cache keeps the larger
        // bitmap, and smaller later calls reuse it. The canvas is rebuilt together with the bitmap
        // so that ag1.p always wraps ag1.o.
        bitmap = h01.a(size, size, 1)
        ag1.o = bitmap
        canvas = l5.a(bitmap)
        ag1.p = canvas
    }
    // The gq scope is created once, independently of the bitmap, and kept in ag1.q.
    if (cacheScope == null) {
        cacheScope = gq()
        ag1.q = cacheScope
    }
    val params = cacheScope.j
    val layoutDirection = drawScope.j.getLayoutDirection()
    val pixels = bitmap.a
    val width = pixels.width.toFloat()
    val height = pixels.height.toFloat()
    // Width and height are packed as two float bit patterns in one Long, with width in the high 32
    // bits and height in the low 32 bits. A 22 by 22 bitmap gives 0x41B00000_41B00000.
    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    // Fields a to d of the scope's params are saved here, pointed at this draw, and written back
    // in the same order at the end. A draw that was already using this shared scope before the
    // call therefore finds its own values again afterwards.
    val oldDensity = params.a
    val oldDirection = params.b
    val oldCanvas = params.c
    val oldSize = params.d
    params.a = drawScope
    params.b = layoutDirection
    params.c = canvas
    params.d = packedSize
    canvas.l()
    pc0.l0(cacheScope, -72057594037927936L, 0L, cacheScope.e(), 58)
    pc0.l0(cacheScope, -72057594037927936L, 0L,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 120)
    // The same radius is packed into both halves, so the point passed to c is (radius, radius).
    val center = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
    params.c.c(radius, center, gq.a(cacheScope, -72057594037927936L, 3))
    canvas.i()
    params.a = oldDensity
    params.b = oldDirection
    params.c = oldCanvas
    params.d = oldSize
    return bitmap
}

fun withKeyAction(modifier: ik1, action: OneArgumentFunction): ik1 = modifier.K(lc0(action))

fun withPointerMove(modifier: ik1, action: OneArgumentFunction): ik1 = modifier.K(rc0(action))

fun withScrollAction(modifier: ik1, action: OneArgumentFunction): ik1 = modifier.K(sc0(action))

/**
 * Works as a suspend state machine by hand. At label 0 it stores owner in frame.m, moves to label
 * 1 and calls collector.m. If that call suspends, the function returns; on resumption, owner is
 * read back from frame.m. Either path ends by throwing d(abortOwner).
 */
fun callWithContinuation(collector: UntypedFlowCollector, value: Any?, owner: Any?, continuation: i00) {
    var abortOwner = owner
    val frame: CallWithContinuationFrame
    // A CallWithContinuationFrame with the sign bit set in o is a frame being resumed. The bit is cleared and the frame
    // reused; any other continuation is wrapped in a fresh CallWithContinuationFrame.
    if (continuation is CallWithContinuationFrame && (continuation.o and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.o = continuation.o - Int.MIN_VALUE
    } else {
        frame = CallWithContinuationFrame(continuation)
    }
    val result = frame.n
    val label = frame.o
    if (label != 0) {
        // A label other than 0 or 1 goes to CoroutineStateErrors.j and returns without calling collector.m.
        if (label != 1) {
            CoroutineStateErrors.j("call to 'resume' before 'invoke' with coroutine")
            return
        }
        abortOwner = frame.m
        ResultFailures.throwOnFailure(result)
    } else {
        ResultFailures.throwOnFailure(result)
        frame.m = abortOwner
        frame.o = 1
        if (collector.m(value, frame) == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return
        }
    }
    // Reached when collector.m completes without suspending, or after the frame is resumed at
    // label 1.
    throw d(abortOwner)
}

fun longsEqual(first: Long, second: Long): Boolean = first == second

fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
    val length = first.length
    // Checking identity first lets the same instance return true without a scan.
    if (first === second) {
        return true
    }
    if (length != second.length) {
        return false
    }
    for (index in 0 until length) {
        val left = first[index]
        val right = second[index]
        if (left != right) {
            val folded = ((left.code or 0x20) - 97).toChar()
            if (folded >= '\u001a' || folded != ((right.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

fun withoutClip(modifier: ik1): ik1 = modifier.K(pk0.j)

fun withConditionalModifier(modifier: ik1, enabled: Boolean, source: sm1?): ik1 {
    // Only the enabled branch wraps source in a yl0 element; the disabled branch passes the shared
    // EmptyModifier.INSTANCE to K.
    val element = if (enabled) {
        yl0(source)
    } else {
        EmptyModifier.INSTANCE
    }
    return modifier.K(element)
}

/**
 * enabled is always true here. When bit 2 of defaultMask is set, null is passed in place of
 * source.
 */
fun withEnabledModifier(modifier: ik1, source: sm1?, defaultMask: Int): ik1 =
    withConditionalModifier(modifier, true, if ((defaultMask and 2) != 0) null else source)

/**
 * frameSizeCode / 2 picks the bitrate entry, and frameSizeCode % 2 adds one unit, but only on the
 * 44100 Hz branch. Any input outside the tables returns -1.
 */
fun computeLayer3FrameSize(sampleRateIndex: Int, frameSizeCode: Int): Int {
    val bitrateIndex = frameSizeCode / 2
    // Returns -1 for a sample-rate index outside 0..2, a negative code, or a code whose half
    // reaches 19, the length of both bitrate tables.
    if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0 && bitrateIndex < 19) {
        val sampleRate = MPEG1_SAMPLE_RATES[sampleRateIndex]
        if (sampleRate == 44100) {
            // At 44100 Hz the scaled entry plus the low bit is doubled. For example, code 3 gives
            // index 1: (87 + 1) << 1 = 176.
            return (LAYER2_BITRATE_SCALE[bitrateIndex] + frameSizeCode % 2) shl 1
        }
        val bitrate = LAYER3_BITRATES[bitrateIndex]
        if (sampleRate == 32000) {
            // At 32000 Hz the entry is multiplied by 6; code 0 gives 32 * 6 = 192. The remaining
            // rate, 48000, falls through to times 4, so the same code gives 128.
            return bitrate * 6
        }
        return bitrate shl 2
    }
    return -1
}

@Suppress("UNCHECKED_CAST")
fun toStringArray(source: zz): Array<String> = ((source as y6).b as Collection<String>).toTypedArray()

// Frame size in bytes of an MPEG audio frame header, or -1 if the header is invalid
fun computeFrameSizeFromHeader(header: Int): Int {
    // The top 11 bits must all be set. Masking off the low 21 bits has to leave exactly
    // 0xFFE00000, which is -2097152 as an Int.
    if ((header and 0x1fffff.inv()) == -2097152) {
        // Bits 19-20 hold the version code. Code 1 is rejected; code 3 keeps the table rate, code
        // 2 halves it and code 0 quarters it.
        val version = header ushr 19 and 3
        if (version != 1) {
            val layer = header ushr 17 and 3
            if (layer != 0) {
                // Bits 12-15 give the bitrate index. Index 0 and index 15 are rejected, which
                // keeps bitrateIndex - 1 inside the 14-entry tables.
                val bitrateIndex = header ushr 12 and 0xf
                if (bitrateIndex != 0 && bitrateIndex != 15) {
                    val sampleRateIndex = header ushr 10 and 3
                    if (sampleRateIndex != 3) {
                        var sampleRate = MPEG_SAMPLE_RATES_HZ[sampleRateIndex]
                        if (version == 2) {
                            sampleRate /= 2
                        } else if (version == 0) {
                            sampleRate /= 4
                        }
                        // Bit 9 adds one slot: four bytes in the layer code 3 branch and one byte
                        // in the others.
                        val padding = header ushr 9 and 1
                        // Integer division is done before the times 4. For example, version 3,
                        // index 9 at 44100 Hz gives 288000 * 12 / 44100 = 78, and with padding 0
                        // times 4 that is 312.
                        if (layer == 3) {
                            // Version 3 reads LAYER1_BITRATES_HZ here, and every other accepted
                            // version reads LAYER2_BITRATES_HZ.
                            val bitrate = if (version == 3) LAYER1_BITRATES_HZ[bitrateIndex - 1] else LAYER2_BITRATES_HZ[bitrateIndex - 1]
                            return (bitrate * 12 / sampleRate + padding) shl 2
                        }
                        // For version 3, layer code 2 reads LAYER2_BITRATES_MPEG2_HZ and layer
                        // code 1 reads LAYER3_BITRATES_HZ. Versions 0 and 2 read
                        // LAYER3_BITRATES_MPEG2_HZ for both layers.
                        val bitrate = if (version == 3) {
                            if (layer == 2) LAYER2_BITRATES_MPEG2_HZ[bitrateIndex - 1] else LAYER3_BITRATES_HZ[bitrateIndex - 1]
                        } else {
                            LAYER3_BITRATES_MPEG2_HZ[bitrateIndex - 1]
                        }
                        if (version == 3) {
                            // The multiplication is done first and stays within Int, since 448000
                            // * 144 is about 64.5 million. For example, 128000 at 44100 with
                            // padding 1 gives 18432000 / 44100 = 417, plus 1 = 418.
                            return bitrate * 144 / sampleRate + padding
                        }
                        // For versions 0 and 2, layer code 1 uses 72 in place of 144. For example,
                        // version 2 turns 44100 into 22050, and a 64000 rate gives 72 * 64000 /
                        // 22050 = 208.
                        return (if (layer == 1) 72 else 144) * bitrate / sampleRate + padding
                    }
                }
            }
        }
    }
    return -1
}

/**
 * Uses System.identityHashCode, so an overridden hashCode on target has no effect on the text.
 */
fun identityHashHex(target: Any?): String = Integer.toHexString(System.identityHashCode(target))

fun getNativeClipboard(clipboard: dt): ClipboardManager? {
    // Only an n5 yields a manager, read through its a.A(). Any other dt has its class name passed
    // to PreconditionFailures.d, and null is returned.
    if (clipboard is n5) {
        return clipboard.a.A()
    }
    PreconditionFailures.d(uv2.h("Extracting native reference is only supported from androidx.compose.ui.platform.AndroidClipboard instances but received ",
        p92.a(clipboard.javaClass).a()))
    return null
}

fun ensureNotUnbound(node: kk1) {
    // The cast to hk1 throws ClassCastException for any other kk1. PreconditionFailures.h() runs only when j.w is
    // true and f() is not null.
    if ((node as hk1).j.w && node.f() != null) {
        PreconditionFailures.h()
    }
}

/**
 * Both bounds are inclusive: x must lie between gz.j and gz.h of the packed constraints, and y
 * between gz.i and gz.g. For example, with width bounds 0..100, x values 0 and 100 pass and 101
 * fails.
 */
fun isWithinConstraints(x: Int, y: Int, constraints: Long): Boolean {
    val minWidth = gz.j(constraints)
    if (x <= gz.h(constraints) && minWidth <= x) {
        val minHeight = gz.i(constraints)
        if (y <= gz.g(constraints) && minHeight <= y) {
            return true
        }
    }
    return false
}

fun isUpperAsciiLetter(c: Char): Boolean = c >= 'A' && c <= 'Z'

fun withRotationHandler(modifier: ik1, block: ContentLambda): ik1 = modifier.K(v31(block))

/**
 * Reuses the pw stored in this slot, or creates one with key and k set to true, and makes sure its
 * l holds the latest block. Callers can build a new block object on every pass and still get back
 * the same stored object.
 */
fun rememberKeyed(key: Int, block: wn0, composer: ComposerImpl): pw {
    var remembered = composer.Q()
    if (remembered === EmptyMarkers.EMPTY) {
        remembered = pw(key, true, block)
        composer.k0(remembered)
    }
    val lambda = remembered as pw
    // The comparison uses equals, so a block that equals the stored one leaves l and the records
    // untouched.
    if (lambda.l != block) {
        lambda.l = block
        // Only when k is set, m and every t82 in n have s(item, null) called on their owner a. m
        // is then set to null and n cleared, so none of them stays recorded after the block
        // changes.
        if (lambda.k) {
            val scope = lambda.m
            if (scope != null) {
                val owner = scope.a
                if (owner != null) {
                    owner.s(scope, null)
                }
                lambda.m = null
            }
            val scopes = lambda.n
            if (scopes != null) {
                val size = scopes.size
                for (index in 0 until size) {
                    val item = scopes[index] as t82
                    val owner = item.a
                    if (owner != null) {
                        owner.s(item, null)
                    }
                }
                scopes.clear()
            }
        }
    }
    return lambda
}

/**
 * Each edge is rounded on its own with Math.round, so halves go toward positive infinity: 1.5
 * becomes 2 and -1.5 becomes -1.
 */
fun roundToIntRect(rect: Bounds): s01 = s01(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))

/**
 * Skips chunks read from [input] (using [scratch] for the headers) until the chunk with [chunkId] is found, and
 * returns that chunk's header; [input] is then positioned at the start of its data.
 */
@Throws(IOException::class)
fun skipToWavChunk(chunkId: Int, input: MediaInput, scratch: ParseableBytes): WavChunkHeader {
    var header = WavChunkHeader.a(input, scratch)
    var id: Int
    while (true) {
        id = header.a
        if (id == chunkId) {
            return header
        }
        wi0.r(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        val size = header.b
        // The skip covers the 8-byte header plus the body, plus one pad byte when the size is odd.
        // For example, size 5 skips 9 + 5 = 14 bytes.
        var bytesToSkip = 8L + size
        if (size % 2L != 0L) {
            bytesToSkip = 9L + size
        }
        // A skip larger than Int.MAX_VALUE leaves the loop and throws, instead of being truncated
        // by toInt().
        if (bytesToSkip > 2147483647L) {
            break
        }
        input.skipFully(bytesToSkip.toInt(), false)
        header = WavChunkHeader.a(input, scratch)
    }
    throw ParsingException.createForMalformedContainer("Chunk is too large (~2GB+) to skip; id: " + id, null)
}

/**
 * Shows memory figures, the multiview channel count and the guide programme count for the about
 * section. The programme count lives in an nn1 that starts at 0 and is passed to the effect
 * created below.
 */
fun showAboutSection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    val container = viewModel.app
    composer.c0(-957678263)
    // The second argument is false only when the low two bits of changed are exactly 2. In that
    // case the else branch calls W() instead of rebuilding, and the restart object is still
    // installed at the end.
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val memory: MemoryConfig = container.config().memory
        TextComposableShortcut.b("About", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65534)
        val modifier = EmptyModifier.INSTANCE
        q61.b(composer, SizeModifierShortcuts.H(modifier, 12.0f))
        val columnPolicy = Layouts.columnPolicy(sd(8.0f, AlignLambda(4.toByte())), dq0.w, composer, 6)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val materialized = h43.L(composer, modifier)
        composer.e0()
        // A node is created through k(LayoutNodeBase.c0) only while T is true; otherwise n0() is called. Both
        // paths then apply the same ComposeUiNodeShortcuts setters in the same order.
        if (composer.T) {
            composer.k(LayoutNodeBase.c0)
        } else {
            composer.n0()
        }
        Updater.set(ComposeUiNodeShortcuts.r, composer, columnPolicy)
        Updater.set(ComposeUiNodeShortcuts.q, composer, locals)
        Updater.set(ComposeUiNodeShortcuts.s, composer, keyHash)
        Updater.syncHash(composer)
        Updater.set(ComposeUiNodeShortcuts.p, composer, materialized)
        y61.c(viewModel, composer, 6)
        i11.p("Device memory", "${memory.totalMemMb} MB (app limit ${memory.memoryClassMb} MB)", null, composer, 6)
        i11.p("Low-memory mode", if (memory.lowMemory) "On: smaller caches, 1080p cap, shorter buffers" else "Off", null, composer, 6)
        i11.p("Multiview", "${if (container.config().settings.limitedMultiview) 2 else 4} channels at once", null, composer, 6)
        var countState = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (countState === empty) {
            // Starting at 0 means the guide line reads "No guide loaded" until a positive count is
            // written into this holder.
            countState = MutableStateShortcuts.s(0L)
            composer.k0(countState)
        }
        val programmeCount = countState as nn1<Any?>
        var loader = composer.Q()
        if (loader === empty) {
            loader = i(viewModel, programmeCount, null, 23.toByte())
            composer.k0(loader)
        }
        i11.q(loader as TwoArgumentFunction, composer, Unit)
        val count = (programmeCount.value as Number).toLong()
        // %,d groups digits with the default locale's separator; 12345 becomes "12,345" in English
        // locales.
        i11.p("Guide", if (count > 0L) String.format("%,d programmes", count) else "No guide loaded", null, composer, 6)
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // t() may return null, in which case nothing is stored. Otherwise its d receives a SettingsSectionRestart
        // built from the same viewModel and changed, with the variant byte 18.
        scope.d = SettingsSectionRestart(viewModel, changed, 18.toByte())
    }
}

/**
 * Copies the text into plain-text ClipData. When spans exist, each span's style is written field
 * by field into a Parcel, encoded in Base64 and attached as an Annotation over the span's own
 * range.
 */
fun toAnnotatedClip(text: hc): bt {
    var spans = text.l
    val emptyList = EmptyListHolder.INSTANCE
    // A null span list counts as empty, so plain text skips the encoding and keeps the original
    // CharSequence.
    val spanList = spans ?: emptyList
    var content: CharSequence = text.k
    if (!spanList.isEmpty()) {
        val spannable = SpannableString(content)
        val encoder = i30()
        encoder.a = Parcel.obtain()
        if (spans == null) {
            spans = emptyList
        }
        val size = spans.size
        for (index in 0 until size) {
            val range = spans[index] as gc
            val style = range.a as SpanStyle
            val start = range.b
            val end = range.c
            // The Parcel is recycled and replaced at the start of every span, so each annotation
            // holds only that span's fields, and the first Parcel obtained above is recycled
            // before any field is written.
            encoder.a.recycle()
            encoder.a = Parcel.obtain()
            val foreground = style.foreground
            val background = style.background
            val letterSpacing = style.letterSpacing
            val fontSize = style.fontSize
            val colorSpace = ju.u
            // Each field is written only when it differs from its unset value: first a tag byte
            // from 1 to 12, then the value. A reader can tell from the tags which fields are
            // present. The colours are compared with h43.c built from four zeros in colorSpace.
            if (!ColorEquality.a(foreground.getColor(), h43.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace))) {
                encoder.c(1.toByte())
                encoder.a.writeLong(style.foreground.getColor())
            }
            // Font size and letter spacing are both compared through k03.a with c51.z(Float.NaN,
            // 0L); a value that matches is skipped.
            if (!k03.a(fontSize, c51.z(Float.NaN, 0L))) {
                encoder.c(2.toByte())
                encoder.e(fontSize)
            }
            val fontWeight = style.fontWeight
            if (fontWeight != null) {
                encoder.c(3.toByte())
                encoder.a.writeInt(fontWeight.weight)
            }
            val fontStyle = style.fontStyle
            if (fontStyle != null) {
                val styleValue = fontStyle.value
                encoder.c(4.toByte())
                // Only a style value of exactly 1 writes 1; every other value, including 0, writes
                // 0.
                encoder.c(if (styleValue != 0 && styleValue == 1) 1.toByte() else 0.toByte())
            }
            val synthesis = style.fontSynthesis
            if (synthesis != null) {
                val synthesisValue = synthesis.value
                encoder.c(5.toByte())
                // Maps 65535 to 1, 1 to 2 and 2 to 3; 0 and anything else map to 0.
                val code = if (synthesisValue != 0) {
                    if (synthesisValue == 65535) {
                        1
                    } else if (synthesisValue == 1) {
                        2
                    } else if (synthesisValue == 2) {
                        3
                    } else {
                        0
                    }
                } else {
                    0
                }
                encoder.c(code.toByte())
            }
            val featureSettings = style.fontFeatureSettings
            if (featureSettings != null) {
                encoder.c(6.toByte())
                encoder.a.writeString(featureSettings)
            }
            if (!k03.a(letterSpacing, c51.z(Float.NaN, 0L))) {
                encoder.c(7.toByte())
                encoder.e(letterSpacing)
            }
            val baselineShift = style.baselineShift
            if (baselineShift != null) {
                val shift = baselineShift.multiplier
                encoder.c(8.toByte())
                encoder.d(shift)
            }
            val geometricTransform = style.textGeometricTransform
            if (geometricTransform != null) {
                encoder.c(9.toByte())
                encoder.d(geometricTransform.scaleX)
                encoder.d(geometricTransform.skewX)
            }
            if (!ColorEquality.a(background, h43.c(0.0f, 0.0f, 0.0f, 0.0f, colorSpace))) {
                encoder.c(10.toByte())
                encoder.a.writeLong(background)
            }
            val decoration = style.textDecoration
            if (decoration != null) {
                encoder.c(11.toByte())
                encoder.a.writeInt(decoration.mask)
            }
            val shadow = style.shadow
            if (shadow != null) {
                encoder.c(12.toByte())
                encoder.a.writeLong(shadow.color)
                val offset = shadow.offset
                // offset packs two floats into one Long. The high 32 bits are written first, then
                // the low 32 bits.
                encoder.d(Float.fromBits((offset shr 32).toInt()))
                encoder.d(Float.fromBits((offset and 0xffffffffL).toInt()))
                encoder.d(shadow.blurRadius)
            }
            // Flag 0 is Base64.DEFAULT, which pads the output and breaks lines.
            val encoded = Base64.encodeToString(encoder.a.marshall(), 0)
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
            // range does not join the span.
            spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
        }
        encoder.a.recycle()
        content = spannable
    }
    return bt(ClipData.newPlainText("plain text", content))
}

fun showPlaylistCard(viewModel: MainViewModel, request: hu1, composer: ComposerImpl, changed: Int) {
    composer.c0(530444358)
    // The 32 or 16 bit records the result of f(request). With changed 2 and f false, dirty is 18,
    // 18 and 0x13 gives 18, and the skip branch is taken. With f true, dirty is 34, which gives 2.
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val source = request.a
        val remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        // The FocusHandle in the slot is reused when present; wi0.g(composer) supplies one only when the
        // slot holds the EmptyMarkers.EMPTY sentinel.
        val focusRequester = (if (remembered === empty) wi0.g(composer) else remembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 0.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        // The fixed key lets rememberKeyed keep one stored object and swap in the fresh b90 block
        // on every pass, so the content sees the current source and viewModel.
        md3.k(420.0f, rememberKeyed(791090749, b90(source, focusRequester, viewModel), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoArgumentRestart(11.toByte(), changed, viewModel, request)
    }
}

fun safeToString(continuation: i00): String {
    // An DispatchedContinuation uses its own toString. For other types the "toString@hash" form is tried first.
    if (continuation is DispatchedContinuation) {
        return continuation.toString()
    }
    var result: Any
    try {
        result = continuation.toString() + "@" + identityHashHex(continuation)
    } catch (e: Throwable) {
        result = ResultFailure(e)
    }
    // If toString threw, the throwable sits in ResultFailure. When BoxedResult.a returns non-null for the result,
    // the class name with the identity hash is used instead.
    return (if (BoxedResult.a(result) != null) continuation.javaClass.name + "@" + identityHashHex(continuation) else result) as String
}

fun showAdsSection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    val container = viewModel.app
    composer.c0(381681068)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        // adFree is read through p6.n on every pass and drives three choices below: the body text,
        // whether the remove button appears, and whether the personalised toggle appears.
        val adFree = p6.n(container.adRepository().adFree, composer)
        val settings: PrismPreferences = container.prefs()
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            // The preference is read only when the slot is first filled, defaulting to false.
            // Later passes use the nn1 in the slot, which is also handed to the toggle callback.
            remembered = MutableStateShortcuts.s(settings.prefs.getBoolean("personalisedAds", false))
            composer.k0(remembered)
        }
        val personalisedAds = remembered as nn1<Any?>
        val columnPolicy = Layouts.columnPolicy(sd(10.0f, AlignLambda(4.toByte())), dq0.w, composer, 6)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val modifier = EmptyModifier.INSTANCE
        val materialized = h43.L(composer, modifier)
        composer.e0()
        val inserting = composer.T
        val factory = LayoutNodeBase.c0
        if (inserting) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = ComposeUiNodeShortcuts.r
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = ComposeUiNodeShortcuts.q
        Updater.set(setLocals, composer, locals)
        val setKeyHash = ComposeUiNodeShortcuts.s
        Updater.set(setKeyHash, composer, keyHash)
        Updater.syncHash(composer)
        val setModifier = ComposeUiNodeShortcuts.p
        Updater.set(setModifier, composer, materialized)
        TextComposableShortcut.b("Ads", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65534)
        TextComposableShortcut.b(if (adFree.getValue() as Boolean)
            "Prism is ad-free on this account. Thank you for supporting it."
        else
            "The free version shows a small banner on Home, one sponsored card and, for some sponsors, a card on the pause screen. Never over the picture, never in Kids beyond family-safe ones.",
            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.g, composer, 0, 0, 65534)
        val rowPolicy = Rows.row(sd(10.0f, AlignLambda(4.toByte())), dq0.u, composer, 6)
        val rowKeyHash = composer.U.hashCode()
        val rowLocals = composer.l()
        val rowModifier = h43.L(composer, modifier)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        Updater.set(setLocals, composer, rowLocals)
        wi0.q(rowKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, rowModifier)
        // Each branch opens its group with its own b0 key, and both are followed by the same
        // p(false), so the group calls stay paired whichever branch runs.
        if (!(adFree.getValue() as Boolean)) {
            composer.b0(-1956356926)
            var onRemoveAds = composer.Q()
            if (onRemoveAds === empty) {
                onRemoveAds = d62(viewModel, 23.toByte())
                composer.k0(onRemoveAds)
            }
            lw.g("Remove Ads for life", onRemoveAds as NoArgumentCallback, null, null, true, false, composer, 24582, 44)
        } else {
            composer.b0(-531261636)
        }
        composer.p(false)
        val restoreIcon = IconCatalog.f()
        var onRestore = composer.Q()
        if (onRestore === empty) {
            onRestore = d62(viewModel, 24.toByte())
            composer.k0(onRestore)
        }
        lw.g("Restore Purchase", onRestore as NoArgumentCallback, null, restoreIcon, false, false, composer, 6, 52)
        composer.p(true)
        if (!(adFree.getValue() as Boolean)) {
            composer.b0(-1689973687)
            val enabled = personalisedAds.value as Boolean
            val settingsChanged = composer.h(settings)
            var onToggle = composer.Q()
            // The toggle callback is rebuilt when h(settings) reports a different settings object,
            // or when the slot is still empty.
            if (settingsChanged || onToggle === empty) {
                onToggle = uj2(settings, personalisedAds, 5.toByte())
                composer.k0(onToggle)
            }
            md3.t("Ads about teams you follow",
                "Uses your followed teams on this TV only; nothing is sent anywhere.", enabled, onToggle as NoArgumentCallback,
                null, composer, 54)
        } else {
            composer.b0(-863555232)
        }
        composer.p(false)
        // The restore-visibility button appears only when the hidden advertiser set is non-empty.
        // Its label embeds the current size, and its callback is rebuilt on a new settings object.
        if (!settings.getHiddenAdvertisers().isEmpty()) {
            composer.b0(-1689964765)
            val label = wi0.h(settings.getHiddenAdvertisers().size, "Show hidden advertisers again (", ")")
            val settingsChanged = composer.h(settings)
            var onShowAgain = composer.Q()
            if (settingsChanged || onShowAgain === empty) {
                onShowAgain = he2(settings, 5.toByte())
                composer.k0(onShowAgain)
            }
            lw.g(label, onShowAgain as NoArgumentCallback, null, null, false, false, composer, 0, 60)
        } else {
            composer.b0(-863555232)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 17.toByte())
    }
}

/**
 * Scans until the first ASCII capital. If none is found, the same String instance is returned
 * without a copy. From that index on, each A-Z character is XOR-ed with 0x20; for example, 'K'
 * (75) becomes 'k' (107). Characters before that index need no change.
 */
fun toLowerAsciiCase(text: String): String {
    val length: Int = text.length
    var index = 0
    while (index < length) {
        if (isUpperAsciiLetter(text[index])) {
            val chars: CharArray = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (isUpperAsciiLetter(c)) {
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

fun showBackupSection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    composer.c0(1044773850)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val context = composer.j(AndroidCompositionLocals.b) as Context
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            // getExternalFilesDir returns null when shared storage is unavailable, and the app's
            // internal filesDir is used in that case.
            remembered = File(context.getExternalFilesDir(null) ?: context.filesDir, "prism-backup.json")
            composer.k0(remembered)
        }
        val file = remembered as File
        var statusState = composer.Q()
        if (statusState === empty) {
            statusState = MutableStateShortcuts.s(null)
            composer.k0(statusState)
        }
        val status = statusState as nn1<Any?>
        var existsState = composer.Q()
        if (existsState === empty) {
            // Existence is checked only when the slot is first filled. The nn1 is passed to the
            // back-up callback along with the status holder.
            existsState = MutableStateShortcuts.s(file.exists())
            composer.k0(existsState)
        }
        val exists = existsState as nn1<Any?>
        viewModel.app.database()
        val columnPolicy = Layouts.columnPolicy(sd(10.0f, AlignLambda(4.toByte())), dq0.w, composer, 6)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val modifier = EmptyModifier.INSTANCE
        val materialized = h43.L(composer, modifier)
        composer.e0()
        val inserting = composer.T
        val factory = LayoutNodeBase.c0
        if (inserting) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = ComposeUiNodeShortcuts.r
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = ComposeUiNodeShortcuts.q
        Updater.set(setLocals, composer, locals)
        val setKeyHash = ComposeUiNodeShortcuts.s
        Updater.set(setKeyHash, composer, keyHash)
        Updater.syncHash(composer)
        val setModifier = ComposeUiNodeShortcuts.p
        Updater.set(setModifier, composer, materialized)
        TextComposableShortcut.b("Backup", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65534)
        val bodyStyle = TvTypography.g
        TextComposableShortcut.b("Saves playlists (with logins), profiles, favorites, watch history, renames, hides, locks and followed teams to one file. Restoring re-downloads every playlist.",
            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65534)
        val path = file.absolutePath
        val captionStyle = TvTypography.f
        TextComposableShortcut.b(path, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65534)
        val rowPolicy = Rows.row(sd(10.0f, AlignLambda(4.toByte())), dq0.u, composer, 6)
        val rowKeyHash = composer.U.hashCode()
        val rowLocals = composer.l()
        val rowModifier = h43.L(composer, modifier)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        Updater.set(setLocals, composer, rowLocals)
        wi0.q(rowKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, rowModifier)
        val contextChanged = composer.h(context)
        var onBackUp = composer.Q()
        // The back-up callback is rebuilt when h(context) reports a different Context, or when the
        // slot is still empty.
        if (contextChanged || onBackUp === empty) {
            onBackUp = z80(viewModel, context, exists, status, 4.toByte())
            composer.k0(onBackUp)
        }
        lw.g("Back Up Now", onBackUp as NoArgumentCallback, null, null, true, false, composer, 24582, 44)
        var onRestore = composer.Q()
        if (onRestore === empty) {
            onRestore = d62(viewModel, 22.toByte())
            composer.k0(onRestore)
        }
        lw.g("Restore\u2026", onRestore as NoArgumentCallback, null, null, false, false, composer, 6, 60)
        composer.b0(307613026)
        composer.p(false)
        composer.p(true)
        val message = status.value as String?
        if (message == null) {
            composer.b0(333432857)
            composer.p(false)
        } else {
            composer.b0(333432858)
            TextComposableShortcut.b(message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleCopy.a(bodyStyle, -2825783538089984L, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534)
            composer.p(false)
        }
        TextComposableShortcut.b("To move to another TV, copy the file with adb or a file manager to the same folder there.", null, 0L,
            0L, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65534)
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 16.toByte())
    }
}

/**
 * Maps 0..28 to their names; any other value, negative ones included, gives "Unknown".
 */
fun blendModeName(mode: Int): String = when (mode) {
    0 -> "Clear"
    1 -> "Src"
    2 -> "Dst"
    3 -> "SrcOver"
    4 -> "DstOver"
    5 -> "SrcIn"
    6 -> "DstIn"
    7 -> "SrcOut"
    8 -> "DstOut"
    9 -> "SrcAtop"
    10 -> "DstAtop"
    11 -> "Xor"
    12 -> "Plus"
    13 -> "Modulate"
    14 -> "Screen"
    15 -> "Overlay"
    16 -> "Darken"
    17 -> "Lighten"
    18 -> "ColorDodge"
    19 -> "ColorBurn"
    20 -> "HardLight"
    21 -> "Softlight"
    22 -> "Difference"
    23 -> "Exclusion"
    24 -> "Multiply"
    25 -> "Hue"
    26 -> "Saturation"
    27 -> "Color"
    28 -> "Luminosity"
    else -> "Unknown"
}

fun showActionButton(modifier: ik1, action: OneArgumentFunction, composer: ComposerImpl, changed: Int) {
    composer.c0(-932836462)
    // The 4 or 2 bit records f(modifier), and the 32 or 16 bit records h(action). With changed 0
    // and both false, dirty is 18, so the second argument to T is false.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(action)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        q61.b(composer, withKeyAction(modifier, action))
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoArgumentRestart(5.toByte(), changed, modifier, action)
    }
}

/**
 * Rounds half up to one decimal. For example, 2.25f becomes 22.5, then 23, then 2.3, and 5f
 * becomes "5.0". NaN and infinities return fixed strings before any arithmetic.
 */
fun formatFloatOneDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (java.lang.Float.isInfinite(value)) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    val scaled = value * 10f
    val truncated = scaled.toInt()
    val rounded = if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated < -0.5f) truncated - 1 else truncated
    return (rounded / 10f).toString()
}

fun toStateWrapper(text: String): y6 = y6(MutableStateShortcuts.u(text))

/**
 * Mirror image of toLowerAsciiCase for 'a'..'z'. XOR with 0x20 clears the bit, so 'q' (113)
 * becomes 'Q' (81), and a string with no lowercase ASCII is returned as the same instance.
 */
fun toUpperAsciiCase(text: String): String {
    val length: Int = text.length
    var index = 0
    while (index < length) {
        if (text[index] in 'a'..'z') {
            val chars: CharArray = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c in 'a'..'z') {
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

/**
 * The high 32 bits hold the float's raw bits, and the low bits hold the flags: bit 0 for firstFlag
 * and bit 1 for secondFlag. For example, 1.0f, true, true gives 0x3F800000_00000003.
 */
fun packFloatAndFlags(value: Float, firstFlag: Boolean, secondFlag: Boolean): Long =
    (value.toRawBits().toLong() shl 32) or
        (((if (firstFlag) 1L else 0L) or (if (secondFlag) 2L else 0L)) and 0xffffffffL)

/**
 * Each half, read through o73.b and o73.c, is replaced with 0 when it is NaN before SizePacker.d packs
 * them again.
 */
fun toCoercedSize(size: Long): Long = SizePacker.d(
    if (java.lang.Float.isNaN(o73.b(size))) 0F else o73.b(size),
    if (!java.lang.Float.isNaN(o73.c(size))) o73.c(size) else 0F
)

fun showDisplaySection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    composer.c0(1693914566)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val context = composer.j(AndroidCompositionLocals.b) as Context
        val remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        val focusRequester = (if (remembered === empty) wi0.g(composer) else remembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = v4(focusRequester, null, 1.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        var flagState = composer.Q()
        if (flagState === empty) {
            // The flag starts false and is handed, together with context and the focus requester,
            // to the h71 block.
            flagState = MutableStateShortcuts.s(false)
            composer.k0(flagState)
        }
        val flag = flagState as nn1<Any?>
        md3.k(440.0f, rememberKeyed(1056427837, h71(focusRequester, viewModel, context, flag, 4.toByte()), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 2.toByte())
    }
}

fun showCarouselItem(viewModel: MainViewModel, request: nu1, composer: ComposerImpl, changed: Int) {
    composer.c0(-39329428)
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val item = request.a
        val id = item.a
        val repository = viewModel.app.database()
        val remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        val focusRequester = (if (remembered === empty) wi0.g(composer) else remembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 1.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        // IDs at -1001 and below take this branch, and the block receives -1000 - id; for example,
        // id -1003 gives 3. Other IDs use the h71 block after the else group.
        if (id <= -1001L) {
            composer.b0(863361417)
            md3.k(340.0f, rememberKeyed(-1658997208, m80(item, focusRequester, viewModel, -1000L - id, repository), composer), composer, 54)
            composer.p(false)
            // This branch closes its group and installs its own restart object, variant 0, before
            // returning, so the shared tail with variant 1 is skipped.
            val scope = composer.t()
            if (scope != null) {
                scope.d = CarouselItemRestart(viewModel, request, changed, 0.toByte())
            }
            return
        }
        composer.b0(851554230)
        composer.p(false)
        md3.k(340.0f, rememberKeyed(-752586205, h71(item, focusRequester, viewModel, repository, 2.toByte()), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CarouselItemRestart(viewModel, request, changed, 1.toByte())
    }
}

fun showCard(state: fr1, alignment: x4, content: pw, composer: ComposerImpl, changed: Int) {
    composer.c0(-1090171650)
    // When the state bits (mask 6) of changed are zero, the state is tested here. Bit 8 of changed
    // selects h(state) over f(state), and the result adds 4 or 2.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The ds0 is rebuilt when the alignment bits are exactly 32, the state bits are exactly 4,
        // or bit 8 is set and f(state) is true.
        val invalid = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(state)))
        var remembered = composer.Q()
        if (invalid || remembered === EmptyMarkers.EMPTY) {
            remembered = ds0(alignment, state)
            composer.k0(remembered)
        }
        // (dirty shl 3) and 0x1c00 moves the content bits 0x380 up to 0x1c00 for the callee, and
        // 0x180 is OR-ed in.
        c9.a(remembered as ds0, null, v42(1920, false, false), content, composer, ((dirty shl 3) and 0x1c00) or 0x180, 2)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ShowCardRestart(state, alignment, content, changed, 0.toByte())
    }
}

fun showPinStatus(viewModel: MainViewModel, request: pu1, composer: ComposerImpl, changed: Int) {
    composer.c0(-900913208)
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val target = request.a
        val repository = viewModel.app.database()
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            remembered = i11.E(composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as p10
        val focusRemembered = composer.Q()
        val focusRequester = (if (focusRemembered === empty) wi0.g(composer) else focusRemembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 2.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        val profile = viewModel.findActiveProfile()
        // restricted is true only when a profile exists and its c is true.
        val restricted = profile != null && profile.kids
        md3.k(340.0f, rememberKeyed(72645183, o80(target, focusRequester, viewModel, restricted, request, coroutineScope, repository), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoArgumentRestart(10.toByte(), changed, viewModel, request)
    }
}

fun showAdvertiserSection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    val container = viewModel.app
    composer.c0(-925642835)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val settings: PrismPreferences = container.prefs()
        val repository = container.database()
        val count = p6.n(repository.version, composer)
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            // The selection starts from settings.c() and is read only when the slot is first
            // filled.
            remembered = MutableStateShortcuts.s(settings.getHiddenAdvertisers())
            composer.k0(remembered)
        }
        val selection = remembered as nn1<Any?>
        var itemsState = composer.Q()
        if (itemsState === empty) {
            itemsState = MutableStateShortcuts.s(EmptyListHolder.INSTANCE)
            composer.k0(itemsState)
        }
        val items = itemsState as nn1<Any?>
        val countKey = (count.getValue() as Number).toInt()
        val repositoryChanged = composer.h(repository)
        var loader = composer.Q()
        // The loader receives the items holder. It is rebuilt when h(repository) reports a
        // different repository, and it is keyed on the current count value.
        if (repositoryChanged || loader === empty) {
            loader = i(repository, items, null, 24.toByte())
            composer.k0(loader)
        }
        i11.q(loader as TwoArgumentFunction, composer, countKey)
        val spacing = sd(8.0f, AlignLambda(4.toByte()))
        val invalid = composer.h(settings) or composer.h(repository)
        var content = composer.Q()
        // The list content is rebuilt when either settings or repository is a different instance.
        if (invalid || content === empty) {
            content = i3(viewModel, settings, selection, items, repository, 6.toByte())
            composer.k0(content)
        }
        c51.a(null, null, null, spacing, null, null, false, null, null, content as OneArgumentFunction, composer, 24576, 1007)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 19.toByte())
    }
}

fun showPinDialog(viewModel: MainViewModel, request: Dialog, composer: ComposerImpl, changed: Int) {
    composer.c0(1804459404)
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        composer.X(-1081297380, 0, request, null)
        // dirty and 0x7e passes on bits 1 to 6, including the request bits computed here, and
        // drops bit 0.
        showPinEntry(viewModel, request, composer, dirty and 0x7e)
        composer.p(false)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PinDialogRestart(viewModel, request, changed, 0.toByte())
    }
}

fun showPinEntry(viewModel: MainViewModel, request: Dialog, composer: ComposerImpl, changed: Int) {
    val isSetup = request.isSetup
    composer.c0(-223896495)
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val settings: PrismPreferences = viewModel.app.prefs()
        var enteredState = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (enteredState === empty) {
            // The typed digits start empty, and firstPin starts null, which marks the first round
            // of setup.
            enteredState = MutableStateShortcuts.s("")
            composer.k0(enteredState)
        }
        val entered = enteredState as nn1<Any?>
        var firstPinState = composer.Q()
        if (firstPinState === empty) {
            firstPinState = MutableStateShortcuts.s(null)
            composer.k0(firstPinState)
        }
        val firstPin = firstPinState as nn1<Any?>
        var promptState = composer.Q()
        if (promptState === empty) {
            // Setup always opens with the choose-PIN prompt; a check uses the prompt carried by
            // the request.
            promptState = MutableStateShortcuts.s(if (isSetup) "Choose a 4-digit PIN" else request.message)
            composer.k0(promptState)
        }
        val prompt = promptState as nn1<Any?>
        var lockState = composer.Q()
        if (lockState === empty) {
            var until = 0L
            if (!isSetup) {
                // The stored lock time is turned into a remaining duration, floored at 0 and added
                // back to the current time. For example, a lock 10 s ahead gives until of about
                // now + 10 s. Setup always starts unlocked.
                var remaining = settings.prefs.getLong("pinLockedUntil", 0L) - System.currentTimeMillis()
                if (remaining < 0L) {
                    remaining = 0L
                }
                if (remaining > 0L) {
                    until = System.currentTimeMillis() + remaining
                }
            }
            lockState = MutableStateShortcuts.s(until)
            composer.k0(lockState)
        }
        val lockedUntil = lockState as nn1<Any?>
        val focusRemembered = composer.Q()
        val focusRequester = (if (focusRemembered === empty) wi0.g(composer) else focusRemembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 3.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        val lockKey = (lockedUntil.value as Number).toLong()
        // True when the 0x70 bits are exactly 32, the case in which f(request) reported a change;
        // the countdown effect is then rebuilt.
        val requestChanged = (dirty and 0x70) == 32
        var countdown = composer.Q()
        if (requestChanged || countdown === empty) {
            countdown = i(request, lockedUntil, prompt, null, 8.toByte())
            composer.k0(countdown)
        }
        i11.q(countdown as TwoArgumentFunction, composer, lockKey)
        md3.k(300.0f, rememberKeyed(-733792966, e90(request, settings, viewModel, prompt, entered, lockedUntil, firstPin, focusRequester), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PinDialogRestart(viewModel, request, changed, 1.toByte())
    }
}

/**
 * Adds one digit and, once four are typed, decides the outcome. Setup either records the first PIN
 * or compares the second entry with it. A check tests the stored hash, counts failures and sets
 * lockouts in prefs. It then calls onSuccess(), updates the prompt, or moves lockedUntil.
 */
fun handlePinDigit(digit: Char, viewModel: MainViewModel, entered: nn1<Any?>, lockedUntil: nn1<Any?>, firstPin: nn1<Any?>, prompt: nn1<Any?>, request: Dialog, settings: PrismPreferences) {
    val isSetup = request.isSetup
    // A digit is ignored once four are typed or while the in-memory lock time is still ahead of
    // now.
    if ((entered.value as String).length < 4 && (lockedUntil.value as Number).toLong() <= System.currentTimeMillis()) {
        entered.value = (entered.value as String) + digit
        if ((entered.value as String).length >= 4) {
            val pin = entered.value as String
            // The buffer is cleared before the checks, so the next digit starts a new PIN whatever
            // the outcome.
            entered.value = ""
            val onSuccess = request.action
            if (isSetup && (firstPin.value as String?) == null) {
                firstPin.value = pin
                prompt.value = "Enter it again"
                return
            }
            if (isSetup) {
                // A matching second entry is saved, m() is called and onSuccess runs. A mismatch
                // clears firstPin, so setup starts again from the first round.
                if (SizeModifierShortcuts.l(pin, firstPin.value as String?)) {
                    settings.setPin(pin)
                    viewModel.pinVerified.value = true
                    onSuccess()
                    return
                }
                firstPin.value = null
                prompt.value = "They didn't match. Choose a PIN"
                return
            }
            val now = System.currentTimeMillis()
            val prefs = settings.prefs
            val storedLock = prefs.getLong("pinLockedUntil", 0L)
            val accepted = PinAccepted
            val result: Any
            // A lock stored in prefs is checked before any hash, so no PIN is tested while it is
            // in force, even if the in-memory value has already run out.
            if (storedLock > now) {
                result = PinLockedOut(storedLock)
            } else {
                val stored = prefs.getString("pin", null)
                // With no stored PIN, any four digits are accepted.
                if (stored != null) {
                    val matches: Boolean
                    if (Strings.startsWith(stored, "pbkdf2|", false)) {
                        // parts[1] is parsed as an Int and passed to hashPin in the same position
                        // that takes 30000 below. parts[2] is decoded with flag 2, Base64.NO_WRAP,
                        // as the salt. The rebuilt string must equal stored exactly.
                        val parts = KotlinTextShortcuts.f0(stored, charArrayOf('|'))
                        val salt = Base64.decode(parts[2] as String, 2)
                        matches = PrismPreferences.hashPin(pin, salt, Integer.parseInt(parts[1] as String)) == stored
                    } else {
                        // Legacy unsalted-iteration hash, upgraded to PBKDF2 after a successful check
                        val digest = MessageDigest.getInstance("SHA-256")
                        val hash = digest.digest(("prism:" + pin).toByteArray(cs.a))
                        // Each byte becomes two lowercase hex digits, giving 64 characters for
                        // SHA-256.
                        matches = stored == hash.joinToString("") { String.format("%02x", it) }
                    }
                    if (!matches) {
                        val failures = prefs.getInt("pinFailures", 0)
                        val attempts = failures + 1
                        val editor = prefs.edit().putInt("pinFailures", attempts)
                        if (attempts >= 5) {
                            // Lockout doubles from 30 seconds with each further failure, capped at one hour
                            val excess = failures - 4
                            // On the fifth failure, failures is 4 and excess is 0, giving 30 s.
                            // The sixth gives 60 s and the seventh 120 s. From excess 7 onward the
                            // shift stays at 7: 30000 << 7 = 3,840,000 ms, which is above the cap,
                            // so the lock stays at 3,600,000 ms.
                            val delay = 30000L shl (if (excess > 7) 7 else excess)
                            val until = now + (if (delay > 3600000L) 3600000L else delay)
                            editor.putLong("pinLockedUntil", until).apply()
                            result = PinLockedOut(until)
                        } else {
                            editor.apply()
                            // The third miss leaves 5 - 3 = 2 tries.
                            result = PinRejected(5 - attempts)
                        }
                    } else {
                        val editor = prefs.edit()
                        if (!Strings.startsWith(stored, "pbkdf2|", false)) {
                            val salt = ByteArray(16)
                            SecureRandom().nextBytes(salt)
                            editor.putString("pin", PrismPreferences.hashPin(pin, salt, 30000))
                        }
                        // Any successful check clears both the failure counter and the stored
                        // lock, so the next miss starts counting from one again.
                        editor.remove("pinFailures").remove("pinLockedUntil").apply()
                        result = accepted
                    }
                } else {
                    result = accepted
                }
            }
            if (result == accepted) {
                viewModel.pinVerified.value = true
                onSuccess()
                return
            }
            if (result is PinRejected) {
                val triesLeft = result.triesLeft
                // One try or fewer left gets the final-warning text; otherwise the count is built
                // into the message.
                prompt.value = if (triesLeft <= 1) "Wrong PIN. One more wrong try locks it for a while"
                else wi0.h(triesLeft, "Wrong PIN. ", " tries left")
                return
            }
            if (result is PinLockedOut) {
                // lockedUntil is the countdown effect's key, and the check at the top compares the
                // typed input against it, so digits are ignored until that time passes.
                lockedUntil.value = result.until
                return
            }
            aw0.h()
        }
    }
}

fun showPlaylistOptions(playlist: Playlist, refreshing: Boolean, onOptions: NoArgumentCallback, onRefresh: NoArgumentCallback, onRemove: NoArgumentCallback, composer: ComposerImpl, changed: Int) {
    composer.c0(551535226)
    // Each parameter adds one of two bits: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024, 16384 or
    // 8192.
    val dirty = changed or (if (composer.f(playlist)) 4 else 2) or (if (composer.g(refreshing)) 32 else 16) or
        (if (composer.h(onOptions)) 256 else 128) or (if (composer.h(onRefresh)) 2048 else 1024) or
        (if (composer.h(onRemove)) 16384 else 8192)
    // 0x2493 tests bit 0 and the lower bit of each pair. Only when every parameter reports its
    // lower bit, giving 9362, is the second argument false.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val modifier = EmptyModifier.INSTANCE
        val rowModifier = p6.E(ClipModifiers.b(SizeModifierShortcuts.A(modifier, 1.0f), qk2.b, false, 6), 16.0f, 12.0f)
        val rowPolicy = Rows.row(lj.c, dq0.v, composer, 48)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val materialized = h43.L(composer, rowModifier)
        composer.e0()
        val inserting = composer.T
        val factory = LayoutNodeBase.c0
        if (inserting) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = ComposeUiNodeShortcuts.r
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = ComposeUiNodeShortcuts.q
        Updater.set(setLocals, composer, locals)
        val setKeyHash = ComposeUiNodeShortcuts.s
        Updater.set(setKeyHash, composer, keyHash)
        Updater.syncHash(composer)
        val setModifier = ComposeUiNodeShortcuts.p
        Updater.set(setModifier, composer, materialized)
        hn.a(i11.z(SizeModifierShortcuts.a0(modifier, 9.0f), -58316619268489216L, CircleShape.a), composer, 0)
        q61.b(composer, SizeModifierShortcuts.a0(modifier, 12.0f))
        val weight = ElementConfig(1.0f, true)
        val columnPolicy = Layouts.columnPolicy(lj.d, dq0.w, composer, 0)
        val columnKeyHash = composer.U.hashCode()
        val columnLocals = composer.l()
        val columnModifier = h43.L(composer, weight)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        Updater.set(setLocals, composer, columnLocals)
        wi0.q(columnKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, columnModifier)
        val name = playlist.name
        val updatedAt = playlist.updatedAt
        TextComposableShortcut.b(name, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TvTypography.e, composer, 0, 3120, 55294)
        // Example: a non-XTREAM playlist with 1200 channels, no movies or series and a guide reads
        // "M3U · 1,200 channels · Guide".
        val summary = StringBuilder(if (playlist.kind == PlaylistKind.XTREAM) "Xtream Codes" else "M3U")
        summary.append(String.format(" \u00b7 %,d channels", playlist.liveCount))
        val movies = playlist.movieCount
        if (movies > 0) {
            summary.append(String.format(" \u00b7 %,d movies", movies))
        }
        val series = playlist.seriesCount
        if (series > 0) {
            summary.append(String.format(" \u00b7 %,d series", series))
        }
        if (playlist.epgUrl != null) {
            summary.append(" \u00b7 Guide")
        }
        if (updatedAt > 0L) {
            // Style 3 is DateFormat.SHORT for both date and time. The date part appears only when
            // updatedAt is positive.
            summary.append(" \u00b7 Updated " + DateFormat.getDateTimeInstance(3, 3).format(Date(updatedAt)))
        }
        TextComposableShortcut.b(summary.toString(), null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TvTypography.f, composer, 0, 3120, 55294)
        composer.p(true)
        val buttonsPolicy = Rows.row(sd(8.0f, AlignLambda(4.toByte())), dq0.u, composer, 6)
        val buttonsKeyHash = composer.U.hashCode()
        val buttonsLocals = composer.l()
        val buttonsModifier = h43.L(composer, modifier)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, buttonsPolicy)
        Updater.set(setLocals, composer, buttonsLocals)
        wi0.q(buttonsKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, buttonsModifier)
        // Shifting right by 3 moves onOptions' bits 256 or 128 down to 32 or 16 for the button.
        // The shifts of 6 and 9 below do the same for the Refresh and Remove callbacks.
        lw.g("Options", onOptions, null, IconCatalog.g.getValue() as IconImage, false, false, composer, ((dirty shr 3) and 0x70) or 6, 52)
        // !refreshing is passed in the sixth position, so that argument is false while a refresh
        // is running.
        lw.g("Refresh", onRefresh, null, IconCatalog.f(), false, !refreshing, composer, ((dirty shr 6) and 0x70) or 6, 20)
        lw.g("Remove", onRemove, null, IconCatalog.h(), false, false, composer, ((dirty shr 9) and 0x70) or 6, 52)
        composer.p(true)
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PlaylistOptionsRestart(playlist, refreshing, onOptions, onRefresh, onRemove, changed)
    }
}

fun showPlaylistsScreen(viewModel: MainViewModel, state: RefreshState, composer: ComposerImpl, changed: Int) {
    composer.c0(-1305142787)
    val dirty = changed or (if (composer.f(state)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            remembered = i11.E(composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as p10
        val rowPolicy = Rows.row(lj.c, dq0.v, composer, 48)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val modifier = EmptyModifier.INSTANCE
        val materialized = h43.L(composer, modifier)
        composer.e0()
        if (composer.T) {
            composer.k(LayoutNodeBase.c0)
        } else {
            composer.n0()
        }
        Updater.set(ComposeUiNodeShortcuts.r, composer, rowPolicy)
        Updater.set(ComposeUiNodeShortcuts.q, composer, locals)
        Updater.set(ComposeUiNodeShortcuts.s, composer, keyHash)
        Updater.syncHash(composer)
        Updater.set(ComposeUiNodeShortcuts.p, composer, materialized)
        TextComposableShortcut.b("Playlists", ElementConfig(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.c, composer, 6, 0, 65532)
        val addIcon = IconCatalog.e()
        var onAdd = composer.Q()
        if (onAdd === empty) {
            onAdd = d62(viewModel, 25.toByte())
            composer.k0(onAdd)
        }
        lw.g("Add Playlist", onAdd as NoArgumentCallback, null, addIcon, false, false, composer, 6, 52)
        q61.b(composer, SizeModifierShortcuts.j0(modifier, 8.0f))
        val addSeveralIcon = IconCatalog.e()
        var onAddSeveral = composer.Q()
        if (onAddSeveral === empty) {
            onAddSeveral = d62(viewModel, 26.toByte())
            composer.k0(onAddSeveral)
        }
        lw.g("Add Several", onAddSeveral as NoArgumentCallback, null, addSeveralIcon, false, false, composer, 6, 52)
        q61.b(composer, SizeModifierShortcuts.j0(modifier, 8.0f))
        val remoteIcon = IconCatalog.l.getValue() as IconImage
        var onRemote = composer.Q()
        if (onRemote === empty) {
            onRemote = d62(viewModel, 27.toByte())
            composer.k0(onRemote)
        }
        lw.g("Phone Remote", onRemote as NoArgumentCallback, null, remoteIcon, false, false, composer, 6, 52)
        composer.p(true)
        // The notice is read through p6.n from the d field of the current XmltvGuideReader. A null notice adds
        // no spacer or text.
        val notice = p6.n((viewModel.app.m.getValue() as XmltvGuideReader).d, composer).getValue() as String?
        if (notice == null) {
            composer.b0(831014370)
            composer.p(false)
        } else {
            composer.b0(831014371)
            q61.b(composer, SizeModifierShortcuts.H(modifier, 6.0f))
            TextComposableShortcut.b(notice, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.g, composer, 0, 0, 65534)
            composer.p(false)
        }
        if (state is RefreshRunning) {
            composer.b0(831128823)
            q61.b(composer, SizeModifierShortcuts.H(modifier, 8.0f))
            val playlistName = state.playlistName
            val step = state.step
            val count = state.count
            // A count of 0 gives empty text, so the line ends with the step and a trailing space.
            val countText = if (count > 0) String.format("%,d", count) else ""
            TextComposableShortcut.b(wi0.p("Updating ", playlistName, ": ", step, " ").append(countText).toString(), null, 0L, 0L, 0L, null, 0L, 0, false,
                0, 0, null, TvTypography.g, composer, 0, 0, 65534)
            composer.p(false)
        } else {
            if (state is RefreshFailed) {
                composer.b0(831375304)
                q61.b(composer, SizeModifierShortcuts.H(modifier, 8.0f))
                TextComposableShortcut.b(state.message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleCopy.a(TvTypography.g, -216397632241664L, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534)
            } else {
                composer.b0(825608901)
            }
            composer.p(false)
        }
        q61.b(composer, SizeModifierShortcuts.H(modifier, 12.0f))
        val spacing = sd(8.0f, AlignLambda(4.toByte()))
        val padding = p6.e(1)
        // The list content is rebuilt when the state bits are exactly 32 or when h reports a
        // different coroutine scope.
        val invalid = ((dirty and 0x70) == 32) or composer.h(coroutineScope)
        var content = composer.Q()
        if (invalid || content === empty) {
            content = qa(viewModel, state, coroutineScope, 20.toByte())
            composer.k0(content)
        }
        c51.a(null, null, padding, spacing, null, null, false, null, null, content as OneArgumentFunction, composer, 24960, 1003)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PlaylistsSettingsScreenRestart(viewModel, state, changed, 0.toByte())
    }
}

fun showAccentPalette(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    composer.c0(-542759886)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val repository = viewModel.app.database()
        val remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        val focusRequester = (if (remembered === empty) wi0.g(composer) else remembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 4.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        // A fixed list of five colour values, built once per pass and handed to the h71 block.
        val colors = ag1.e0(arrayOf<Long>(4278879487L, 4294942474L, 4281389400L, 4290014207L, 4294915935L))
        md3.k(420.0f, rememberKeyed(545054683, h71(viewModel, colors, focusRequester, repository, 3.toByte()), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 1.toByte())
    }
}

fun showToggleRow(viewModel: MainViewModel, request: yu1, composer: ComposerImpl, changed: Int) {
    composer.c0(281159788)
    val dirty = (if (composer.f(request)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            // The initial value comes from request.b only when the slot is first filled; later
            // passes keep the holder's current value.
            remembered = MutableStateShortcuts.s(request.b)
            composer.k0(remembered)
        }
        val value = remembered as nn1<Any?>
        val focusRemembered = composer.Q()
        val focusRequester = (if (focusRemembered === empty) wi0.g(composer) else focusRemembered) as FocusHandle
        var effect = composer.Q()
        if (effect === empty) {
            effect = i90(focusRequester, null, 5.toByte())
            composer.k0(effect)
        }
        i11.q(effect as TwoArgumentFunction, composer, Unit)
        // The width is 560 when request.d is true and 420 otherwise.
        md3.k(if (request.d) 560.0f else 420.0f, rememberKeyed(541806179, h71(request, focusRequester, viewModel, value, 5.toByte()), composer), composer, 48)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoArgumentRestart(9.toByte(), changed, viewModel, request)
    }
}

fun showBillingSection(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    composer.c0(-109905684)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val billing = viewModel.app.purchases()
        val purchaseState = p6.n(billing.purchaseStateFlow, composer)
        val context = composer.j(AndroidCompositionLocals.b) as Context
        val remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        val focusRequester = (if (remembered === empty) wi0.g(composer) else remembered) as FocusHandle
        val billingChanged = composer.h(billing)
        var connect = composer.Q()
        // The connect effect is rebuilt when h(billing) reports a different instance.
        if (billingChanged || connect === empty) {
            connect = q90(billing, null, 0.toByte())
            composer.k0(connect)
        }
        i11.q(connect as TwoArgumentFunction, composer, Unit)
        val current = purchaseState.getValue()
        var focusEffect = composer.Q()
        if (focusEffect === empty) {
            focusEffect = v4(focusRequester, null, 2.toByte())
            composer.k0(focusEffect)
        }
        // The focus effect is keyed on the current purchase state, not the constant key used
        // elsewhere.
        i11.q(focusEffect as TwoArgumentFunction, composer, current)
        md3.k(440.0f, rememberKeyed(-747392413, DialogContentLambda(purchaseState, focusRequester, context, billing, viewModel), composer), composer, 54)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 0.toByte())
    }
}

fun showDirectionalLayout(state: fr1, isRtl: Boolean, direction: pb2, mirrorContent: Boolean, minSize: Long, aspectRatio: Float, modifier: ik1, composer: ComposerImpl, changed: Int, defaults: Int) {
    var size = minSize
    composer.c0(-466280168)
    val base = changed or (if (composer.f(state)) 4 else 2) or (if (composer.d(direction.ordinal)) 256 else 128) or
        (if (composer.g(mirrorContent)) 2048 else 1024)
    // When bit 0x10 of defaults is set, size is not tested and 8192 is recorded for it.
    val sizeFlag = if ((defaults and 0x10) == 0 && composer.e(size)) 16384 else 8192
    var dirty = base or sizeFlag or (if (composer.f(modifier)) 1048576 else 524288)
    if (composer.T(dirty and 1, (0x82493 and dirty) != 533650)) {
        composer.Y()
        // With bit 0 of changed set and B() false, W() runs and only the size bits are cleared.
        // Otherwise a defaulted size is replaced by a fixed packed value.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else if ((defaults and 0x10) != 0) {
            dirty = dirty and 0xe000.inv()
            size = 9205357640488583168L
        }
        composer.q()
        val rtl = pb2.Rtl
        val ltr = pb2.Ltr
        // Treat direction as swapped between Ltr and Rtl when mirrorContent is set. With isRtl
        // false, pointsLeft is true unless that direction is Ltr; with isRtl true, it is true only
        // when it is Ltr.
        val pointsLeft = if (isRtl) {
            direction == ltr && !mirrorContent || direction == rtl && mirrorContent
        } else {
            (direction != ltr || mirrorContent) && (direction != rtl || !mirrorContent)
        }
        val alignment: nl = if (pointsLeft) pf.c else pf.b
        val stateBits = dirty and 0xe
        // The f9 handler is rebuilt when the state bits are exactly 4 or when g reports a change
        // in pointsLeft.
        val invalid = (stateBits == 4) or composer.g(pointsLeft)
        var remembered = composer.Q()
        if (invalid || remembered === EmptyMarkers.EMPTY) {
            remembered = f9(state, isRtl, pointsLeft)
            composer.k0(remembered)
        }
        val handleModifier = ai2.a(modifier, remembered as OneArgumentFunction)
        val viewConfiguration = composer.j(oy.m) as z83
        // Setting 0x180 makes showCard skip its own content check; stateBits carries this call's
        // state result through.
        showCard(state, alignment, rememberKeyed(1365123137, h9(viewConfiguration, size, pointsLeft, handleModifier, state), composer), composer, stateBits or 0x180)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = DirectionalLayoutRestart(state, isRtl, direction, mirrorContent, size, aspectRatio, modifier, changed, defaults)
    }
}

fun showIconToggle(modifier: ik1, onClick: NoArgumentCallback, enabled: Boolean, composer: ComposerImpl, changed: Int) {
    composer.c0(2111672474)
    val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
        (if (composer.h(onClick)) 32 else 16) or (if (composer.g(enabled)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        q61.b(composer, h43.w(SizeModifierShortcuts.b0(modifier, 25.0f, 25.0f), ki0(1.toByte(), onClick, enabled)))
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = IconToggleRestart(modifier, onClick, enabled, changed)
    }
}

fun showSettingsScreen(viewModel: MainViewModel, state: RefreshState, composer: ComposerImpl, changed: Int) {
    val setModifier = ComposeUiNodeShortcuts.p
    val setKeyHash = ComposeUiNodeShortcuts.s
    val setLocals = ComposeUiNodeShortcuts.q
    val setMeasurePolicy = ComposeUiNodeShortcuts.r
    val start = dq0.w
    val top = lj.d
    composer.c0(-1640789729)
    val dirty = changed or (if (composer.f(state)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val selectedIndex = (viewModel.settingsSection.value as Number).toInt()
        val sections = SettingsSection.entries
        // Reads the stored index from viewModel.q and uses it to pick the section whose content
        // appears on the right.
        val selected = sections[selectedIndex]
        val screenModifier = p6.H(SizeModifierShortcuts.m, 0.0f, 28.0f, 40.0f, 0.0f, 9)
        val columnPolicy = Layouts.columnPolicy(top, start, composer, 0)
        val keyHash = composer.U.hashCode()
        val locals = composer.l()
        val materialized = h43.L(composer, screenModifier)
        composer.e0()
        val inserting = composer.T
        val factory = LayoutNodeBase.c0
        if (inserting) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        Updater.set(setLocals, composer, locals)
        wi0.q(keyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, materialized)
        TextComposableShortcut.b("Settings", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TvTypography.a, composer, 6, 0, 65534)
        TextComposableShortcut.b("Playlists, profiles, sports, ads and this device", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            TvTypography.d, composer, 6, 0, 65534)
        val modifier = EmptyModifier.INSTANCE
        q61.b(composer, SizeModifierShortcuts.H(modifier, 14.0f))
        val weight = ElementConfig(1.0f, true)
        val rowPolicy = Rows.row(lj.c, dq0.u, composer, 0)
        val rowKeyHash = composer.U.hashCode()
        val rowLocals = composer.l()
        val rowModifier = h43.L(composer, weight)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        Updater.set(setLocals, composer, rowLocals)
        wi0.q(rowKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, rowModifier)
        val menuWidth = SizeModifierShortcuts.j0(modifier, 170.0f)
        val menuPolicy = Layouts.columnPolicy(sd(4.0f, AlignLambda(4.toByte())), start, composer, 6)
        val menuKeyHash = composer.U.hashCode()
        val menuLocals = composer.l()
        val menuModifier = h43.L(composer, menuWidth)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, menuPolicy)
        Updater.set(setLocals, composer, menuLocals)
        wi0.q(menuKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, menuModifier)
        composer.b0(-2088372143)
        // Each section gets a menu entry marked selected when it equals the chosen one. Its
        // callback is rebuilt when d(section.ordinal) reports a change.
        for (section in sections) {
            val title = section.title
            val isSelected = section == selected
            val sectionChanged = composer.d(section.ordinal)
            var onSelect = composer.Q()
            if (sectionChanged || onSelect === EmptyMarkers.EMPTY) {
                onSelect = mo1(viewModel, section, 13.toByte())
                composer.k0(onSelect)
            }
            lw.b(title, isSelected, onSelect as NoArgumentCallback, SizeModifierShortcuts.A(modifier, 1.0f), null, composer, 3072, 48)
        }
        composer.p(false)
        composer.p(true)
        q61.b(composer, SizeModifierShortcuts.j0(modifier, 16.0f))
        val contentArea = p6.E(ClipModifiers.b(SizeModifierShortcuts.y(ElementConfig(1.0f, true), 1.0f), null, false, 7), 28.0f, 20.0f)
        val contentPolicy = Layouts.columnPolicy(top, start, composer, 0)
        val contentKeyHash = composer.U.hashCode()
        val contentLocals = composer.l()
        val contentModifier = h43.L(composer, contentArea)
        composer.e0()
        if (composer.T) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        Updater.set(setMeasurePolicy, composer, contentPolicy)
        Updater.set(setLocals, composer, contentLocals)
        wi0.q(contentKeyHash, composer, setKeyHash, composer)
        Updater.set(setModifier, composer, contentModifier)
        // The ordinal selects the content: 0 playlists, 1 advertisers, 2 to 4 the ak2 sections, 5
        // accounts, 6 ads, 7 backup and 8 about. Each branch uses its own b0 key.
        when (selected.ordinal) {
            0 -> {
                composer.b0(200897431)
                // dirty and 0x7e passes on the state bits computed here to showPlaylistsScreen.
                showPlaylistsScreen(viewModel, state, composer, dirty and 0x7e)
                composer.p(false)
            }
            1 -> {
                composer.b0(200899721)
                showAdvertiserSection(viewModel, composer, 6)
                composer.p(false)
            }
            2 -> {
                composer.b0(200908171)
                ak2.c(viewModel, composer, 6)
                composer.p(false)
            }
            3 -> {
                composer.b0(200910089)
                ak2.d(viewModel, composer, 6)
                composer.p(false)
            }
            4 -> {
                composer.b0(200912110)
                ak2.a(viewModel, composer, 6)
                composer.p(false)
            }
            5 -> {
                composer.b0(200901511)
                showAccountCategories(viewModel, composer, 6)
                composer.p(false)
            }
            6 -> {
                composer.b0(200903140)
                showAdsSection(viewModel, composer, 6)
                composer.p(false)
            }
            7 -> {
                composer.b0(200904775)
                showBackupSection(viewModel, composer, 6)
                composer.p(false)
            }
            8 -> {
                composer.b0(200906470)
                showAboutSection(viewModel, composer, 6)
                composer.p(false)
            }
            else -> {
                composer.b0(200896221)
                composer.p(false)
                aw0.h()
                return
            }
        }
        composer.p(true)
        composer.p(true)
        q61.b(composer, SizeModifierShortcuts.H(modifier, 24.0f))
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PlaylistsSettingsScreenRestart(viewModel, state, changed, 1.toByte())
    }
}

fun showAccountCategories(viewModel: MainViewModel, composer: ComposerImpl, changed: Int) {
    composer.c0(1638307543)
    if (composer.T(changed and 1, (changed and 3) != 2)) {
        val container = viewModel.app
        val settings: PrismPreferences = container.prefs()
        var remembered = composer.Q()
        val empty = EmptyMarkers.EMPTY
        if (remembered === empty) {
            // Account names are copied from each w81's a when the slot is first filled, passed
            // through ut.S0 and stored as the initial selection.
            val accounts = container.getProfileState().teams.value
            val names = ArrayList<Any?>(vt.u0(accounts))
            val size = accounts.size
            for (index in 0 until size) {
                names.add((accounts[index] as FollowedTeam).name)
            }
            remembered = MutableStateShortcuts.s(ut.S0(names))
            composer.k0(remembered)
        }
        val selection = remembered as nn1<Any?>
        var optionState = composer.Q()
        if (optionState === empty) {
            optionState = MutableStateShortcuts.s(settings.isGoalAlertsEnabled())
            composer.k0(optionState)
        }
        val option = optionState as nn1<Any?>
        val accountsState = p6.n(container.getProfileState().teams, composer)
        val spacing = sd(8.0f, AlignLambda(4.toByte()))
        // The content is rebuilt when f reports a change in the accounts state or h reports a
        // different settings object.
        val invalid = composer.f(accountsState) or composer.h(settings)
        var content = composer.Q()
        if (invalid || content === empty) {
            content = xj2(settings, accountsState, option, viewModel, selection)
            composer.k0(content)
        }
        c51.a(null, null, null, spacing, null, null, false, null, null, content as OneArgumentFunction, composer, 24576, 1007)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SettingsSectionRestart(viewModel, changed, 20.toByte())
    }
}

fun showTabContent(node: kr2, modifier: ik1, content: TwoArgumentFunction, composer: ComposerImpl, changed: Int) {
    composer.c0(-511989831)
    val dirty = (if (composer.h(node)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16) or
        (if (composer.h(content)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val keyHash = composer.U.hashCode()
        val compositionContext = h01.K(composer)
        val materialized = h43.L(composer, modifier)
        val locals = composer.l()
        composer.e0()
        if (composer.T) {
            composer.k(LayoutNodeBase.c0)
        } else {
            composer.n0()
        }
        // The three node-specific setters from node.c, node.d and node.e run before the shared ComposeUiNodeShortcuts
        // setters.
        Updater.set(node.c, composer, node)
        Updater.set(node.d, composer, compositionContext)
        Updater.set(node.e, composer, content)
        Updater.set(ComposeUiNodeShortcuts.q, composer, locals)
        Updater.syncHash(composer)
        Updater.set(ComposeUiNodeShortcuts.p, composer, materialized)
        Updater.set(ComposeUiNodeShortcuts.s, composer, keyHash)
        composer.p(true)
        // When E() is false, an he2 callback is passed to i11.w; it is rebuilt when h reports a
        // different node instance.
        if (!composer.E()) {
            composer.b0(-1259245908)
            val nodeChanged = composer.h(node)
            var onAttach = composer.Q()
            if (nodeChanged || onAttach === EmptyMarkers.EMPTY) {
                onAttach = he2(node, 8.toByte())
                composer.k0(onAttach)
            }
            i11.w(onAttach as NoArgumentCallback, composer)
            composer.p(false)
        } else {
            composer.b0(-1259187287)
            composer.p(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ShowTabContentRestart(node, modifier, content, changed, 13.toByte())
    }
}

fun addSuppressedSafely(error: Throwable, suppressed: Throwable) {
    // A throwable is never added to itself; Throwable.addSuppressed rejects self-suppression with
    // IllegalArgumentException.
    if (error !== suppressed) {
        val sdkVersion = b21.a
        // A null b21.a counts as new enough, so the direct call is used.
        if (sdkVersion == null || sdkVersion >= 19) {
            error.addSuppressed(suppressed)
            return
        }
        // Older runtimes reach addSuppressed through reflection
        val method = yz1.a
        // When yz1.a holds no method, the suppressed throwable is dropped.
        if (method != null) {
            method.invoke(error, suppressed)
        }
    }
}

/** FlowMapper kind 11: the focus target an attached InteractiveFocusNode resolves to, the node itself. */
fun resolve(node: InteractiveFocusNode): NodeDelegate = Resolution(node)
