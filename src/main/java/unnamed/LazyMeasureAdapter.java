/*
 * Adapts a ScrollableListState to ItemMeasurer by reading its layout info and scroll position.
 * Positions are estimated by treating every item before the first visible one as 500 px tall, and
 * measure scrolls to the requested index as a suspending call.
 */
package unnamed;

import kotlin.Unit;

public final class LazyMeasureAdapter implements ItemMeasurer {
    public final ScrollableListState lazyState;

    public LazyMeasureAdapter(ScrollableListState lazyState) {
        super();
        this.lazyState = lazyState;
    }

    @Override
    public int getVisibleIndex() {
        ScrollableListState state = this.lazyState;
        // viewportSize packs two ints into one long: a vertical list returns the low 32 bits, any
        // other orientation the high 32 bits.
        return (int)(state.layoutInfo().orientation == ScrollAxis.Vertical ? state.layoutInfo().viewportSize() & 0xFFFFFFFFL : (state.layoutInfo().viewportSize() >> 32));
    }

    @Override
    public float getScrollOffset() {
        ScrollableListState state = this.lazyState;
        int index = state.firstVisibleIndex();
        int offset = state.scrollPosition.offset.getIntValue();
        // First visible index 3 with offset 40 gives 3*500 + 40 = 1540.
        return (float)(index * 500 + offset);
    }

    @Override
    public CollectionSize getConstraints() {
        return new CollectionSize(-1, -1);
    }

    @Override
    public Object measure(final int index, final ScrollContinuation continuation) {
        ListStateCompanion companion = ScrollableListState.COMPANION;
        ScrollableListState state = this.lazyState;
        state.getClass();
        ScrollToItemBlock block = new ScrollToItemBlock(state, index, null, ((byte)0));
        // scroll either completes, in which case unit is returned, or returns the suspended
        // marker, which is passed back so the caller suspends.
        Object result = state.scroll(LockoutInput.Default, block, continuation);
        Object unit = Unit.INSTANCE;
        if(result != CoroutineMarkers.COROUTINE_SUSPENDED) {
            result = unit;
        }
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : unit;
    }

    @Override
    public int getSize() {
        ScrollableListState state = this.lazyState;
        // End minus start offset; a start of -20 and an end of 1000 give 1020.
        return -state.layoutInfo().viewportStartOffset + state.layoutInfo().viewportEndOffset;
    }

    @Override
    public float getEstimatedHeight() {
        ScrollableListState state = this.lazyState;
        int index = state.firstVisibleIndex();
        int offset = state.scrollPosition.offset.getIntValue();
        boolean canScroll = state.canScrollForward();
        // This is the same estimate as getScrollOffset; index 2 with offset 10 gives 1010, or 1110
        // once the allowance below applies.
        int total = index * 500 + offset;
        // An extra 100 px is assumed while more content can be scrolled into view
        if (canScroll) {
            return total + 100.0F;
        }
        return total;
    }
}
