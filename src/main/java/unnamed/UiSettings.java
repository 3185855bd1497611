/*
 * The display settings the card widgets follow: reduced motion turns off the focus scale, and high
 * contrast gives focused cards a thick highlight border.
 */
package unnamed;

public final class UiSettings {
    public final boolean reduceMotion;
    public final boolean highContrast;

    public UiSettings(boolean reduceMotion, boolean highContrast) {
        this.reduceMotion = reduceMotion;
        this.highContrast = highContrast;
    }
}
