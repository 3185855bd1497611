/*
 * Holds one shared default settings instance, built when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final DefaultSettings DEFAULT = new DefaultSettings(
            new SettingsSource((byte) 9),
            (byte) 0
    );
}
