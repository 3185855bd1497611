/*
 * Binds five colour role names to fixed sc2 values from pk2, assigned once when the class loads.
 */
package unnamed;

public abstract class ColorRoles
{
    public static final sc2 primary;
    public static final sc2 secondary;
    public static final sc2 tertiary;
    public static final sc2 surface;
    public static final sc2 background;

    static {
        primary = pk2.c;
        secondary = pk2.f;
        tertiary = pk2.e;
        surface = pk2.d;
        background = pk2.b;
    }
}
