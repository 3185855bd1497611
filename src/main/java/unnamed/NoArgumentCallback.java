/*
 * A no-argument callback as the files name it (NoArgumentCallback, answering b()); it is a ClickAction, so the
 * cards take it as their onClick.
 */
package unnamed;

public interface NoArgumentCallback extends ClickAction {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
