/*
 * Stands in for a media player library helper the files call under this name:
 * sniffImageContainer peeks the first box of a file, which must be 'ftyp', and accepts the file
 * when its major or a compatible brand is a HEIC brand (heic, heix), or with heicOnly false also
 * another image brand (mif1, msf1, avif). padding hands on to Paddings.padding for the screens
 * that call it under this name.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class MiscUtil {
    private static final List<String> HEIC_BRANDS = Arrays.asList("heic", "heix");
    private static final List<String> IMAGE_BRANDS = Arrays.asList("mif1", "msf1", "avif");

    private MiscUtil() {
    }

    public static boolean sniffImageContainer(DefaultMediaInput input, boolean heicOnly) throws IOException {
        ParseableBytes header = new ParseableBytes(8);
        if (!input.peekFully(header.data, 0, 8, true)) {
            return false;
        }
        long size = header.readUnsignedInt();
        if (header.readInt() != 0x66747970 || size < 16 || size > 4096) {
            return false;
        }
        byte[] body = new byte[(int) size - 8];
        if (!input.peekFully(body, 0, body.length, true)) {
            return false;
        }
        // The major brand, then after the minor version each compatible brand.
        for (int offset = 0; offset + 4 <= body.length; offset += offset == 0 ? 8 : 4) {
            String brand = new String(body, offset, 4, StandardCharsets.US_ASCII);
            if (HEIC_BRANDS.contains(brand) || !heicOnly && IMAGE_BRANDS.contains(brand)) {
                return true;
            }
        }
        return false;
    }

    /** Padding on each edge; bits 1, 2, 4 and 8 of defaults leave start, top, end and bottom at 0. */
    public static Modifier2 padding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom, defaults);
    }
}
