/*
 * Stand-in for a library holder of one mutable 64-bit value (a Kotlin long reference, or a boxed
 * velocity or offset), under the name the files use.
 */
package unnamed;

public final class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public LongHolder() {
    }
}
