/*
 * Stand-in for a compiled composable content lambda: invoke(scope, composer, changed flags).
 */
package unnamed;


public interface ContentBlock extends wn0 {
}
