/*
 * A no-argument callback as the files name it (kn0, answering b()); it is a ClickAction, so the
 * cards take it as their onClick.
 */
package unnamed;

public interface kn0 extends ClickAction {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
