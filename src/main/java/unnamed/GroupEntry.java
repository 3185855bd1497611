/*
 * A group row written during an import: its row id and how many items the import has put in it
 * so far, which also gives the next item's position within the group; title is the group's name
 * where a group list shows it.
 */
package unnamed;

public final class GroupEntry {
    public final long id;
    public int itemCount;
    public String title;

    public GroupEntry(long id) {
        this.id = id;
    }
}
