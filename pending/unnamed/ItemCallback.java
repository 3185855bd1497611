/*
 * Receives ListItem values one at a time through onItem.
 */
package unnamed;

public interface ItemCallback {
    void onItem(ListItem item);
}
