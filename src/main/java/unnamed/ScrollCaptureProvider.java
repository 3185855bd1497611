/*
 * Builds a platform ScrollCaptureTarget for a Compose owner. startScrollCapture collects scroll
 * nodes from the source and sorts them with two chained selectors. It takes the last node and
 * wraps its viewport and coordinates in a ScrollCaptureHandler that also holds this provider and
 * so reaches the busy flag, which starts false. The node's bounds in the root give the capture
 * rectangle, the viewport's top-left gives the position offset, and the viewport gives the scroll
 * bounds. The target is then passed to the callback.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureProvider {
    public final ObservableValue busy = MutableStateFactory.create(Boolean.FALSE);

    public final void startScrollCapture(ComposeOwner owner, NodeSource source, LayoutCoords rootCoords, Consumer callback) {
        // Starts empty with room for 16; the method reference hands each visited node to
        // NodeArray.add.
        NodeArray collected = new NodeArray(0, new ScrollNode[16]);
        Traversal.forEach(
                source.getNodes(),
                0,
                new MethodReference(
                        1,
                        collected,
                        NodeArray.class,
                        "add",
                        "add(Ljava/lang/Object;)Z",
                        8,
                        (byte) 0));

        Selector[] selectors = {new NodeSelector((byte) 3), new NodeSelector((byte) 4)};
        CompositeComparator comparator = new CompositeComparator(selectors, (byte) 0);
        Arrays.sort(collected.items, 0, collected.size, comparator);

        // The last node after sorting is the capture candidate.
        int size = collected.size;
        ScrollNode target = (ScrollNode) (size == 0 ? null : collected.items[size - 1]);
        // With no nodes collected, the callback is never called.
        if (target == null) return;

        IntBounds viewport = target.viewportBounds;
        CaptureScope coords = ContextBase.scopeOf(rootCoords);
        ScrollCaptureHandler scrollCallback = new ScrollCaptureHandler(target.handle, viewport, coords, this, owner);

        FloatRect rootBounds = ComposeUtils.getRootNode(target.measurable).getBoundsInRoot(target.measurable, true);
        // Left goes into the high 32 bits and top into the low 32, and unpacking gives the same
        // pair back, e.g. left 10, top 20 becomes Point(10, 20).
        long packedOffset = (long) viewport.left << 32 | viewport.top & 0xFFFFFFFFL;

        Rect captureRect = FlowCollectorHelper.toRect(SharedHelpers.roundToIntRect(rootBounds));
        Point panOffset = new Point(
                (int) (packedOffset >> 32),
                (int) (packedOffset & 0xFFFFFFFFL));

        ScrollCaptureTarget captureTarget = new ScrollCaptureTarget(owner, captureRect, panOffset, scrollCallback);
        Rect scrollBounds = FlowCollectorHelper.toRect(viewport);
        captureTarget.setScrollBounds(scrollBounds);

        callback.accept(captureTarget);
    }
}
