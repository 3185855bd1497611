/*
 * Contract implemented by LazyMeasureAdapter, which reads these values from a ScrollableListState;
 * measure may suspend through the given continuation.
 */
package unnamed;

public interface ItemMeasurer {
    public float getEstimatedHeight();

    public CollectionSize getConstraints();

    public float getScrollOffset();

    public int getSize();

    public int getVisibleIndex();

    public Object measure(int i, ScrollContinuation continuation);
}
