/*
 * ViewModelAction under the name SetupStepContent gives the channel-groups panel's Done (kind 24):
 * it closes the panel on top.
 */
package unnamed;

public final class ReturnAction extends ViewModelAction {
    public ReturnAction(MainViewModel viewModel, byte kind) {
        super(viewModel, kind);
    }
}
