/*
 * The content of one of the home list's shelf rows (HomeScreenBuilder kind 2): the kind byte picks
 * the home data's list, 0 Continue Watching (featured), 1 Recently Watched (recent), 2 Favorites
 * (livePage), 3 Movies and 4 Series. Each item is a card with its picture, or its initial while it
 * has none, over its name. Choosing a card does what ActionTask does for a list without a page: a
 * series opens its dialog and anything else plays. Holding Select on a Continue Watching or
 * Recently Watched card opens the item's options (GroupInfo), which offer its removal from the
 * history.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ShelfRow implements Invokable {
    public final ActiveUser homeData;
    public final MainViewModel viewModel;
    public final byte kind;

    public ShelfRow(ActiveUser homeData, MainViewModel viewModel, byte kind) {
        this.homeData = homeData;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /** The home data's list this kind shows. */
    public List items() {
        switch (kind) {
            case 0:
                return homeData.featured;
            case 1:
                return (List) homeData.recent;
            case 2:
                return homeData.livePage;
            case 3:
                return (List) homeData.movies;
            default:
                return (List) homeData.series;
        }
    }

    /** The list key of an item, by row: the history and favourite rows by the item's key, the others by its id. */
    private String keyOf(MediaItem item) {
        switch (kind) {
            case 0:
                return "cw".concat(DatabaseSyncKt.keyOf(item));
            case 1:
                return "rw".concat(DatabaseSyncKt.keyOf(item));
            case 2:
                return "fav".concat(DatabaseSyncKt.keyOf(item));
            case 3:
                return "mv" + item.id;
            default:
                return "sr" + item.id;
        }
    }

    @Override
    public Object invoke(Object items) {
        List list = items();
        boolean inHistory = kind == 0 || kind == 1;
        for (int index = 0; index < list.size(); index++) {
            MediaItem item = (MediaItem) list.get(index);
            ClickAction open = new ActionTask(item, viewModel, null, index, (byte) 1);
            ClickAction options = null;
            if (inHistory) {
                options = () -> {
                    viewModel.pendingDialogs.add(new GroupInfo(item, true, null, null));
                    return Unit.INSTANCE;
                };
            }
            ClickAction onLongClick = options;
            ((ListItems) items).item(keyOf(item), (ContentBlock) (scope, composer, changed) -> {
                mediaCard(item, open, onLongClick, (Composer) composer);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * An item's card, 200 wide: its picture (or its initial on a plain tile while the picture is
     * missing or loading) over its name in at most two lines. onLongClick may be null.
     */
    public static void mediaCard(MediaItem item, ClickAction onClick, ClickAction onLongClick, Composer composer) {
        composer.startReplaceGroup(CARD_KEY);
        ContentBlock content = (scope, contentComposer, changed) -> {
            cardContent(item, (Composer) contentComposer);
            return Unit.INSTANCE;
        };
        // 0x10 leaves the focus scale at the card's default; 4 leaves the long click out.
        UiComponents.actionCard(onClick, SizeModifiers.withWidth(EmptyModifier.INSTANCE, 200.0F), onLongClick, Shapes.ACTION, 0.0F, content,
                composer, 0, onLongClick == null ? 0x14 : 0x10);
        composer.endGroup(false);
    }

    private static void cardContent(MediaItem item, Composer composer) {
        composer.startReplaceGroup(CARD_KEY + 1);
        Nodes.startLayout(composer, Layouts.columnPolicy(new Arrangement(8.0F, null), Alignments.Start, composer, 0),
                EmptyModifier.INSTANCE.then(new PaddingElement(10.0F, 10.0F, 10.0F, 10.0F)));
        Modifier2 picture = SizeModifiers.withHeight(SizeModifiers.withWidth(EmptyModifier.INSTANCE, 180.0F), 100.0F);
        ValueState image = UiComponents.rememberLoadState(item.image, 180.0F, 100.0F, false, composer, 0);
        LoadedImage loaded = (LoadedImage) image.getValue();
        if (loaded != null) {
            composer.startReplaceGroup(CARD_KEY + 2);
            UiComponents.bitmapImage(loaded, false, Clipping.clip(picture, Shapes.DEFAULT), composer, 0);
        } else {
            composer.startReplaceGroup(CARD_KEY + 3);
            UiComponents.initialAvatar(item.name, picture.then(new BackgroundElement(TILE_COLOR, null, Shapes.DEFAULT)), 40.0F, composer, 0, 0);
        }
        composer.endGroup(false);
        TextComposables.Text(item.name, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, TextStyles.LabelStyle, composer, 0, 0, 0xD7FE);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    private static final int CARD_KEY = 0x5e1f;
    /** The plain tile behind an item's initial. */
    private static final long TILE_COLOR = 0xFF2A2F3AL << 32;
}
