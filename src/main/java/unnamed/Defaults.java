/*
 * Exposes one shared instance and a default easing taken from Easings.standard.
 */
package unnamed;

public final class Defaults {

    public static final Defaults DEFAULT = new Defaults();

    public static final Easing DEFAULT_EASING = Easings.standard;

}
