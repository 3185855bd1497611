/*
 * A value a StateHolder keeps and StateAction modes 2, 6 and 12 read back; its implementations are
 * not in the first commit.
 */
package unnamed;

public interface HeldValue {
}
