/*
 * Click action that either opens an item or starts playback through MainViewModel, with kind
 * choosing the rule; it always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionTask implements ClickAction {
    public final byte kind;
    public final MediaItem item;
    public final MainViewModel viewModel;
    public final PagedList page;
    public final int index;

    public ActionTask(MediaItem item, MainViewModel viewModel, PagedList page, int index, byte kind) {
        this.kind = kind;
        this.item = item;
        this.viewModel = viewModel;
        this.page = page;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        PagedList page = this.page;
        MainViewModel viewModel = this.viewModel;
        MediaItem item = this.item;
        switch (kind) {
            // Items whose type ordinal is 1 or 2 queue an OpenItemEvent that carries the page and
            // index; all other items play directly.
            case 0: {
                int idx = item.kind.ordinal();
                if (idx == 1 || idx == 2) {
                    OpenItemEvent event = new OpenItemEvent(item, page, index);
                    viewModel.pendingDialogs.add(event);
                } else {
                    viewModel.playItem(item, page, index);
                }

                return unit;
            }
            // Every other kind queues an OpenItemEvent only for SERIES items, with no page and
            // index 0; all other items play.
            default: {
                if (item.kind == ItemType.SERIES) {
                    OpenItemEvent event = new OpenItemEvent(item, null, 0);
                    viewModel.pendingDialogs.add(event);
                } else {
                    viewModel.playItem(item, page, index);
                }

                return unit;
            }
        }
    }
}
