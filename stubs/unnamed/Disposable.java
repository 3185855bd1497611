/*
 * Stands in for the UI library's disposable effect result: what runs when the effect leaves.
 */
package unnamed;

public interface Disposable {
    void restoreDisplayMode();
}
