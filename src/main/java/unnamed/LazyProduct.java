/*
 * What the action held for StateAction mode 10 returns; its implementations are not in the first
 * commit.
 */
package unnamed;

public interface LazyProduct {
}
