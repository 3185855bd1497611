/*
 * How many bytes of decoded artwork the memory may hold.
 */
package unnamed;

public final class ByteBudget {
    public final int maxBytes;

    public ByteBudget(int maxBytes) {
        this.maxBytes = maxBytes;
    }
}
