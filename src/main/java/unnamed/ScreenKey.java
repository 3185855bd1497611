/*
 * A screen's navigation key: equal keys name the same screen.
 */
package unnamed;

public interface ScreenKey {
}
