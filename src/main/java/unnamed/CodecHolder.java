/*
 * Shared static codec instances, both constructed with the same byte 3.
 */
package unnamed;

public final class CodecHolder {
    public static final PrimaryCodec PRIMARY_CODEC = new PrimaryCodec((byte) 3);
    public static final SecondaryCodec SECONDARY_CODEC = new SecondaryCodec((byte) 3);
}
