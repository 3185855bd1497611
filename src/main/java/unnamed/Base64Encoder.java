/*
 * Base64 encoder over a 64-character alphabet with '=' as padding. Full three-byte groups become
 * four characters in the loop, and any one- or two-byte remainder is passed to encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String alphabet) {
        super(new AlphabetEncoding(name, alphabet.toCharArray()), '=');
        // The alphabet must have exactly 64 characters, because each output character indexes it
        // with a six-bit value.
        FlowFactory.require(((BaseEncoder) this).encoding.alphabet.length == 64);
    }

    @Override
    public final void encodeBlocks(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int bytePos = 0;
        FlowFactory.checkRange(0, length, bytes.length);

        /* Bulk pass: full 3-byte groups. */
        int remaining = length;
        while(remaining >= 3) {
            // Packs three bytes big-endian into 24 bits. For example, 0x4D, 0x61, 0x6E gives
            // 0x4D616E, whose six-bit groups 19, 22, 5 and 46 pick the four characters.
            int triple = ((bytes[bytePos] & 0xFF) << 16) | ((bytes[bytePos + 1] & 0xFF) << 8) | (bytes[bytePos + 2] & 0xFF);

            bytePos += 3;
            remaining -= 3;

            AlphabetEncoding encoding = this.encoding;
            char[] chStatics = encoding.alphabet;
            char[] chStatics2 = encoding.alphabet;
            // The top group needs no mask because the packed value has only 24 bits.
            sb.append(chStatics[(triple >>> 18)]);
            sb.append(chStatics2[(triple >>> 12) & 63]);
            sb.append(chStatics2[(triple >>> 6) & 63]);
            sb.append(chStatics2[triple & 63]);
        }
        // With length 5, one group is encoded in the loop and the last two bytes are passed to
        // encodeTail.
        if(bytePos < length) {
            encodeTail(sb, bytes, bytePos, length - bytePos);
        }
    }
}
