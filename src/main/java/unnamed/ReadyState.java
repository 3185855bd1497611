/*
 * The app's ReadyState type, here with only what its callers brought in so far use: a
 * ResetSlotListener event names it as its second argument, and reads nothing from it.
 */
package unnamed;

public class ReadyState {
}
