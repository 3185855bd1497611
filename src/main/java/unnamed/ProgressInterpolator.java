/*
 * Stores two ranges and window values and maps a position from one range onto another, keeping the
 * first mapped result in current.
 */
package unnamed;

public final class ProgressInterpolator {
    public final long span;
    public final long end;
    public final long start;
    public long current;
    public long from;
    public long elapsed;
    public long step;
    public long to;

    public ProgressInterpolator(long start, long end, long narrowStart, long narrowEnd, long narrowWindow, long wideWindow) {
        this.start = start;
        this.end = end;
        this.elapsed = 0L;
        this.from = narrowStart;
        this.to = narrowEnd;
        this.step = narrowWindow;
        this.span = wideWindow;
        // current maps end through interpolate using 0 to narrowStart as the source range and
        // narrowEnd to narrowWindow as the target, with wideWindow as the lag.
        this.current = interpolate(end, 0L, narrowStart, narrowEnd, narrowWindow, wideWindow);
    }

    public static long interpolate(long human, long start, long end, long spStart, long spEnd, long lag) {
        // If either range spans fewer than two units, spStart is returned unchanged.
        if (spStart + 1 < spEnd && start + 1 < end) {
            float factor = ((float) (spEnd - spStart)) / (end - start);
            long offset = (long) (factor * (human - start));
            long mapped = spStart + offset;
            // Worked example: source 0..100, target 0..1000, human 50 and lag 10 give factor 10,
            // offset 500 and mapped 500. The result is then 500 - 10 - 25 = 465, clamped to
            // 0..999.
            return RangeUtils.clamp(((mapped - lag) - (offset / 20)), spStart, spEnd - 1);
        }
        return spStart;
    }
}
