/*
 * Finishes a list built with ItemList and hands it back as the result.
 */
package unnamed;


public final class ItemLists {
    private ItemLists() {
    }

    public static ItemList build(ItemList items) {
        return items;
    }
}
