package unnamed;

/** Supplies a new [TimedItem] built from the stored value. */
public final class DelayedSessionProvider implements ClickAction {
    public final long delayMs;

    public DelayedSessionProvider(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke() {
        SpecOption source = SpecOption.DEFAULT;
        return new TimedItem("", delayMs, new SpecHolder(null, new DurationSpec(100, source, source)), null);
    }
}
