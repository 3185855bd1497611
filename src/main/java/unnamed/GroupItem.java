/*
 * A group as lists show it: its id, name and item count, and a detail line. With no detail given,
 * the detail is the item count, as "3 items". A playlist group also carries its kind and whether it
 * is shown (not hidden), which the group editor toggles.
 */
package unnamed;

public final class GroupItem {
    public final long id;
    public final String name;
    public final int count;
    public final String detail;
    public final ItemType kind;
    public final boolean enabled;
    /** Its place among its playlist's groups, where the list that holds it sets one. */
    public int position;

    public GroupItem(long id, String name, int count, String detail, int defaults) {
        this(id, name, count, detail, ItemType.LIVE, true);
    }

    public GroupItem(long id, String name, int count, String detail, ItemType kind, boolean enabled) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.detail = detail != null ? detail : count + " items";
        this.kind = kind;
        this.enabled = enabled;
    }
}
