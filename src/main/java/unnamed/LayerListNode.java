/*
 * A node in the singly linked chains kept by a LayerRegistry, either one chain per index in an
 * IndexedNodeMap or the registry's head list. enqueue builds a RectInfo for the node's layer,
 * mapped into the outer coordinator's space when needed, and hands it to the consumer. remove
 * unlinks the node from whichever chain holds it. When the node was alone under its index, remove
 * also clears flag bits on the layout node's rect entry.
 */
package unnamed;

public final class LayerListNode {
    public final TaskDispatcher consumer;
    public long highBound;
    public long secondaryBound;
    public final int index;
    /**
     * Links to the following node in the same chain, either an index chain or the head list; it is
     * set to null whenever this node is unlinked.
     */
    public LayerListNode next;
    public final ModifierNode layer;
    public long lowBound;
    public final LayerRegistry owner;

    /**
     * lowBound starts at Long.MIN_VALUE, while highBound and secondaryBound start at 0.
     */
    public LayerListNode(LayerRegistry owner2, int zindex, ModifierNode measuredNode, TaskDispatcher consumer2) {
        this.owner = owner2;
        this.index = zindex;
        this.layer = measuredNode;
        this.consumer = consumer2;
        this.lowBound = Long.MIN_VALUE;
    }

    /**
     * The first long packs two ints, x in the high word and y in the low word; the second long is
     * the rect's other corner in the same format.
     */
    public final void enqueue(long size, long topLeft, long bounds, long aaBounds, float[] colorMask) {
        RectInfo rectInfo;
        long drawLayerModifier = this.owner.id;
        ModifierNode layerNode = this.layer;
        NodeCoordinator nodeCoordinator = BaseModel.requireCoordinator(layerNode, 2);
        LayoutNode node = BaseModel.requireLayoutNode(layerNode);
        boolean attached = node.isAttached();
        NodeChain layerCoordinator = node.nodes;
        // A detached layout node produces no RectInfo, so the consumer is not called at all.
        if (!attached) {
            rectInfo = null;
        } else if ((NodeCoordinator) layerCoordinator.outerCoordinator != nodeCoordinator) {
            // Converts the integer position into a float offset, maps it into the outer coordinator's space and rounds it back.
            float x = (float) (int) (size >> 32);
            float y = (float) (int) (size & 0xffffffffL);
            int xBits = Float.floatToRawIntBits(x);
            int yBits = Float.floatToRawIntBits(y);
            long size2 = nodeCoordinator.measuredSize;
            NodeCoordinator outerCoordinator = (NodeCoordinator) layerCoordinator.outerCoordinator;
            // Packs the float bits of x and y into one long for localPositionOf, then rounds the
            // mapped offset back to packed ints.
            long mapped = MiscUtils.round(outerCoordinator.localPositionOf(nodeCoordinator, (((long) xBits) << 32) | (yBits & 0xffffffffL)));
            // The second corner is the mapped position plus the coordinator's measuredSize, taken
            // component by component. For example, mapped (10, 20) with a measured size of (100,
            // 50) gives (110, 70).
            long topLeftCoordinates = ((long) ((int) (mapped >> 32) + (int) (size2 >> 32))) << 32;
            long topLeftCoordinates2 = topLeftCoordinates | (((int) (mapped & 0xffffffffL) + (int) (size2 & 0xffffffffL)) & 0xffffffffL);
            rectInfo = new RectInfo(mapped, topLeftCoordinates2, bounds, aaBounds, drawLayerModifier, colorMask, layerNode);
        } else {
            // When this node's coordinator is already the outer one, the given longs are passed
            // through unchanged.
            rectInfo = new RectInfo(size, topLeft, bounds, aaBounds, drawLayerModifier, colorMask, layerNode);
        }
        if (rectInfo != null) {
            this.consumer.invoke(rectInfo);
        }
    }

    /**
     * Handles three situations: this node sits in the middle of its index chain, at the front of
     * that chain, or only in the registry's head list.
     */
    public final void remove() {
        LayerRegistry registry = this.owner;
        IndexedNodeMap nodesMap = (IndexedNodeMap) registry.nodesByIndex;
        int zIndex = this.index;
        LayerListNode first = (LayerListNode) nodesMap.get(zIndex);
        unlinkFromIndex:
        {
            // A null entry for this index means the node can only be in the head list, which is
            // searched after the labeled block.
            if (first != null) {
                if (first != this) {
                    // Stores the chain's first node under its index again, then unlinks this node from that chain.
                    int slot = nodesMap.findInsertIndex(zIndex);
                    Object[] values = nodesMap.values;
                    Object previous = values[slot];
                    nodesMap.keys[slot] = zIndex;
                    values[slot] = first;
                    while (true) {
                        // Walks the index chain with first as the predecessor. Finding this node
                        // splices it out; reaching the end without finding it breaks out to search
                        // the head list.
                        LayerListNode itemByKey = first.next;
                        if (itemByKey == null) {
                            break unlinkFromIndex;
                        }
                        if (itemByKey == this) {
                            first.next = this.next;
                            this.next = null;
                            return;
                        }
                        first = itemByKey;
                    }
                }
                // This node is first in its index chain, so its successor, if any, becomes the
                // stored entry for the index.
                LayerListNode nextItem = this.next;
                this.next = null;
                if (nextItem != null) {
                    int slot = nodesMap.findInsertIndex(zIndex);
                    Object[] values = nodesMap.values;
                    Object previous = values[slot];
                    nodesMap.keys[slot] = zIndex;
                    values[slot] = nextItem;
                    return;
                }
                // This node was the only one for its index. The rect entry's flags are cleared
                // only when the layout node is placed and its layoutId differs from the value
                // tested below.
                LayoutNode node = BaseModel.requireLayoutNode(this.layer.node);
                if (node.isPlaced()) {
                    RectManager rectManager = Owners.requireOwner(node).getRectManager();
                    if (node.layoutId != -4) {
                        RectList rects = rectManager.rects;
                        int d = rectManager.indexOf(node);
                        // Clears bits 63 and 60 of the rect's flag word.
                        ((long[]) rects.items)[d + 2] &= 0x6fffffffffffffffL;
                        return;
                    }
                }
                return;
            }
        }
        // Head-list case: either the head is replaced by its successor, or a predecessor pointer
        // walks the list until it reaches this node.
        LayerListNode itemByKey2 = (LayerListNode) registry.head;
        if (itemByKey2 == this) {
            registry.head = itemByKey2.next;
            this.next = null;
            return;
        }
        LayerListNode last = itemByKey2 != null ? itemByKey2.next : null;
        // If this node is in neither chain, the loop ends without changing anything.
        while (last != null) {
            if (last != this) {
                LayerListNode itemByKey3 = last.next;
                itemByKey2 = last;
                last = itemByKey3;
            } else if (itemByKey2 != null) {
                itemByKey2.next = last.next;
                this.next = null;
                return;
            } else {
                return;
            }
        }
    }
}
