/*
 * Byte array helpers the files call: EMPTY is the shared empty array.
 */
package unnamed;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
