/*
 * Hands each programme on to another receiver with its start and stop moved by offset
 * milliseconds: a guide source whose times are off by a fixed amount. Kind 0 is the only kind.
 */
package unnamed;

public final class TimeShiftedProgrammeReceiver implements GuideProgrammeReceiver {
    public final GuideProgrammeReceiver target;
    public final long offset;
    public final byte kind;

    public TimeShiftedProgrammeReceiver(GuideProgrammeReceiver target, long offset, byte kind) {
        this.target = target;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void a(String channel, long start, long stop, String title, String description) {
        target.a(channel, start + offset, stop + offset, title, description);
    }
}
