/*
 * Holds one shared composition local (a LocalKey whose DefaultFactory throws when no value is
 * provided), built when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final LocalKey DEFAULT = new LocalKey(
            new DefaultFactory((byte) 9),
            (byte) 0
    );
}
