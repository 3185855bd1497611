/*
 * Runnable step that passes its captured settings, view model, database and loading state to
 * Lists.reset. It then clears the busy flag and resumes the runner only when the error flag is
 * false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetAction implements Action {
    public final Runner source;
    public final boolean enabled;
    public final Trigger options;
    public final MainViewModel tracker;
    public final PageDatabase store;
    public final MutableState isLoading;
    public final MutableState isBusy;
    public final MutableState hasError;

    @Override
    public final void run() {
        Lists.reset(this.enabled, this.options, this.source, this.tracker, this.store, this.isLoading);
        this.isBusy.setValue(false);
        // Stops here when an error is flagged; the busy flag is already cleared, but the runner is
        // not resumed.
        if (((Boolean) this.hasError.getValue()).booleanValue()) {
            return;
        }
        this.source.proceed();
    }

    public ResetAction(DbTaskCallable dbTaskCallable, Runner runner, boolean enabled, Trigger trigger, MainViewModel mainViewModel, PageDatabase pageDatabase, MutableState loadingState, MutableState busyState, MutableState errorState) {
        this.enabled = enabled;
        this.options = trigger;
        this.tracker = mainViewModel;
        this.store = pageDatabase;
        this.isLoading = loadingState;
        this.isBusy = busyState;
        this.hasError = errorState;
        this.source = runner;
    }
}
