/*
 * Interface that adds no members to ProviderBase.
 */
package unnamed;

public interface NamedProvider extends ProviderBase {}
