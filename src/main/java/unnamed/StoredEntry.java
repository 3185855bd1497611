/*
 * A value a StateHolder keeps and StateAction mode 4 reads back; its implementations are not in the
 * first commit.
 */
package unnamed;

public interface StoredEntry {
}
