/*
 * Adapts a TimeSource to TimestampSource: getPresentationTimeUs returns source.read, called with the flag
 * fixed at construction.
 */
package unnamed;

public final class LongSupplier implements TimestampSource {

    public final TimeSource source;
    public final boolean flag;

    public LongSupplier(TimeSource source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final long getPresentationTimeUs() {
        return this.source.read(this.flag);
    }
}
