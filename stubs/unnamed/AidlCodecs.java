/*
 * Stand-in for the store service's parcel helper (not rebuilt); a is read only to load it.
 */
package unnamed;

public final class AidlCodecs {
    public static final int a = 0;

    private AidlCodecs() {
    }
}
