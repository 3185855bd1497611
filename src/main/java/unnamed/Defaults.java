/*
 * Exposes one shared instance and a default easing taken from Easings.standard, and creates a
 * shared default Sink and an empty Registry once, at class load.
 */
package unnamed;

public final class Defaults {

    public static final Defaults DEFAULT = new Defaults();

    public static final Easing DEFAULT_EASING = Easings.standard;

    /**
     * Compose's alignments under the names SetupStepContent reads them by (dq0's u and w): l the
     * box default (top start), u the top of a row, w the start of a column.
     */
    public static final Alignment l = Alignments.TopStart;
    public static final VerticalAlignment u = dq0.u;
    public static final HorizontalAlignment w = dq0.w;

    public static final Sink defaultSink;
    public static final Registry defaultRegistry;

    static {
        Seed seed = new Seed((byte) 23);

        defaultSink = new Sink(seed, (byte) 0);
        defaultRegistry = new Registry();
    }

}
