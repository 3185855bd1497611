/*
 * A range of TCP ports, from first to last inclusive in steps of step.
 */
package unnamed;

public final class PortRange {
    public final int first;
    public final int last;
    public final int step;

    public PortIterator iterator() {
        return new PortIterator(first, last, step);
    }

    public PortRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
