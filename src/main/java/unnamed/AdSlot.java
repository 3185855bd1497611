/*
 * Three ad placements; their declaration order gives the ordinals 0, 1 and 2.
 */
package unnamed;

public enum AdSlot {
    HOME_BANNER,
    SPONSORED_CARD,
    PAUSE_SCREEN;
}
