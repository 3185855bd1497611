/*
 * Abstract base that makes a class a MediaSourceHost without adding any members.
 */
package unnamed;

public abstract class AbstractSource implements MediaSourceHost {}
