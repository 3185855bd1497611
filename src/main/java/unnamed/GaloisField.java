/*
 * Builds power and logarithm tables for a binary finite field from a size and a reduction
 * polynomial, and multiplies nonzero elements by adding their logs. The static initialiser keeps
 * only FIELD_256.
 */
package unnamed;

public final class GaloisField {

    public GaloisField(int primitive, int size, int base) {
		this.primitive = (short)(primitive & 65535);
        this.size = (short)(size & 65535);
        this.oneBased = base != 0;

        this.expTable = new int[size];
        this.logTable = new int[size];

        // Build the exponent and logarithm tables.
        int x = 1;
        // Each step doubles x; once x reaches size, primitive is XORed in and the result is masked
        // to size - 1. In the 256 field with 0x011D, entries 0 to 7 are 1 to 128, and entry 8 is
        // (256 ^ 0x11D) & 255 = 29.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Only size - 1 powers are indexed, so logTable[0] stays 0 and is not a real log; multiply
        // returns early for zero before reading it.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zeroPolynomial = new GaloisPolynomial(this, new int[]{0});
    }

    public final short primitive;
    public final short size;
    public final boolean oneBased;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPolynomial;

    public final int multiply(final int x, final int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        // Adds logs modulo size - 1. For example, 2 * 128 gives logs 1 + 7 = 8, so the result is
        // expTable[8] = 29. Both inputs must lie in 0 to size - 1.
        int exp = (this.logTable[x] + this.logTable[y]) % (this.size - 1);
        return this.expTable[exp];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + "," + (int) this.size + ")";
    }

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x409, 1024, 1);
        new GaloisField(0x43, 64, 1);
        new GaloisField(0x13, 16, 1);

        FIELD_256 = new GaloisField(0x011D, 256, 0);
        new GaloisField(0x012D, 256, 1);
    }
	public static final GaloisField FIELD_256;
}
