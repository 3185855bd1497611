/*
 * Receives a LoadCallback through onItem.
 */
package unnamed;

public interface ItemCallback {
    void onItem(LoadCallback item);
}
