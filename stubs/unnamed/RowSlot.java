/*
 * Stand-in for a compiled composable row-content lambda: invoke(row scope, composer, changed flags).
 */
package unnamed;

public interface RowSlot extends ContentBlock {
}
