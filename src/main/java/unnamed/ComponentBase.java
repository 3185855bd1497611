/*
 * Declares an abstract subtype of BaseModel that adds no members of its own.
 */
package unnamed;

public abstract class ComponentBase extends BaseModel {}
