/*
 * Interface that adds no members to NodeChain.
 */
package unnamed;

public interface NamedProvider extends NodeChain {}
