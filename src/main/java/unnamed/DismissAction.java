/*
 * ViewModelAction under the name SetupStepContent gives the Done, Close and Keep watching buttons
 * of its team and update panels (kinds 0, 1, 2, 4, 5 and 6): each closes the panel on top.
 */
package unnamed;

public final class DismissAction extends ViewModelAction {
    public DismissAction(MainViewModel viewModel, byte kind) {
        super(viewModel, kind);
    }
}
