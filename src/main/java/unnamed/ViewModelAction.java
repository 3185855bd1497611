/*
 * A click action on the main view model; kind picks what it does. The kinds the dialogs build,
 * 5 ("Close" / "Not now"), 11 and 17 ("Cancel", the latter in the restore dialog), all close the
 * dialog on top; so do the panels' Done, Close and Keep watching (DismissAction, ReturnAction).
 */
package unnamed;

import kotlin.Unit;

public class ViewModelAction implements ClickAction {
    public final MainViewModel viewModel;
    public final byte kind;

    public ViewModelAction(MainViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.dismissDialog();
        return Unit.INSTANCE;
    }
}
