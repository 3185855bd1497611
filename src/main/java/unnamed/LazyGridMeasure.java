/*
 * Holds the fixed inputs of one lazy-grid measure pass and turns an item index into a measured j81
 * record. The constructor copies the layout settings and derives a constraint value whose open
 * side depends on reverseLayout. measureItem looks up the item's key and content type from the
 * provider, measures the item through the inherited g with the stored scope, and packs everything
 * into a j81.
 */
package unnamed;

import java.util.List;

public final class LazyGridMeasure extends AttachableView {

    public final boolean reverseLayout;
    public final j71 measureScope;
    public final HorizontalBias arrangement;
    public final pl verticalArrangement;
    public final int itemCount;
    public final int spanCount;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long spacing;
    public final n81 slotSizes;
    public final long constraintsMax;
    public final d81 itemProvider;
    public final j71 layoutDirectionSource;

    public LazyGridMeasure(long constraints, boolean reverseLayout, d81 itemProvider, j71 measureScope, int itemCount, int spanCount, HorizontalBias arrangement, pl verticalArrangement, int beforeContentPadding, int afterContentPadding, long spacing, n81 slotSizes) {
        super((byte) 1);

        this.reverseLayout = reverseLayout;
        // The same scope object is stored twice: one copy is read for the layout direction in
        // measureItem, and the other is passed to g.
        this.layoutDirectionSource = measureScope;
        this.itemCount = itemCount;
        this.spanCount = spanCount;
        this.arrangement = arrangement;
        this.verticalArrangement = verticalArrangement;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.slotSizes = slotSizes;
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;

        // With reverseLayout, the second argument is gz.h(constraints) and the fourth is left at
        // Integer.MAX_VALUE. Without it the roles swap, and the fourth argument takes
        // gz.g(constraints).
        long maxConstraints = hz.b(
            0,
            reverseLayout ? gz.h(constraints) : Integer.MAX_VALUE,
            0,
            reverseLayout ? Integer.MAX_VALUE : gz.g(constraints),
            5
        );
        this.constraintsMax = maxConstraints;
    }

    public final j81 measureItem(int index, long constraints) {
        d81 provider = this.itemProvider;
        Object key = provider.b(index);
        Object contentType = provider.b.k(index);
        List items = this.g(this.measureScope, index, constraints);

        // The last index gets 0 instead of spanCount; for example, with itemCount 10, index 9 gets
        // 0 while index 8 gets spanCount.
        int span = index == this.itemCount - 1 ? 0 : this.spanCount;
        LayoutDirection layoutDirection = this.layoutDirectionSource.k.getLayoutDirection();
        PlayerFlows sizes = this.slotSizes.m;

        return new j81(
            index,
            items,
            this.reverseLayout,
            this.arrangement,
            this.verticalArrangement,
            layoutDirection,
            this.beforeContentPadding,
            this.afterContentPadding,
            span,
            this.spacing,
            key,
            contentType,
            sizes,
            constraints
        );
    }
}
