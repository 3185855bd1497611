/*
 * A hidden entry as the hidden-items list shows it: its kind, its key in the custom table and the
 * title to show.
 */
package unnamed;

public final class TitledItem {
    public final ItemType type;
    public final String key;
    public final String title;

    public TitledItem(ItemType type, String key, String title) {
        this.type = type;
        this.key = key;
        this.title = title;
    }
}
