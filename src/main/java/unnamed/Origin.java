/*
 * Where a held value came from: NONE until a source sets it; StateAction and TaskDispatcher write it.
 */
package unnamed;

public enum Origin {
    NONE,
    SOURCE
}
