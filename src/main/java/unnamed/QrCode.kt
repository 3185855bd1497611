/*
 * The pairing link as a QR code (ActionMenuContent kind 1): encoded by ZXing, drawn as one icon
 * whose path holds a square for each dark module, black on a white square with a quiet zone.
 */
package unnamed

import android.graphics.Path
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCode {
    /** Draws [text] as a QR code [size] dp wide. */
    @JvmStatic
    fun qrCode(text: String, size: Float, modifier: Modifier2?, composer: Composer, changed: Int) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
        val path = Path()
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) path.addRect(x.toFloat(), y.toFloat(), x + 1f, y + 1f, Path.Direction.CW)
        }
        val base = SizeModifiers.withSize(modifier ?: EmptyModifier.INSTANCE, size).then(BackgroundElement(0xFFFFFFFFL shl 32, null, null))
        Icons.icon(IconImage(path, matrix.width.toFloat()), null, base, 0xFF000000L shl 32, composer, 0, 0)
    }
}
