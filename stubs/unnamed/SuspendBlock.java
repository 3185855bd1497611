/*
 * Stand-in for a compiled suspend lambda (scope, continuation) under the name some screens use.
 */
package unnamed;

public interface SuspendBlock extends SuspendFunction2 {
}
