/*
 * The install-permission panel's buttons over the update checker and one more object, kind picking
 * what each does. Kind 20 "Open setting" (checker, context) opens the system screen where Prism may
 * be allowed to install apps; kind 21 "Not now" (checker, view model) puts the update back to the
 * cached offer, or idle, and closes the panel.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;

public final class SessionToken implements ClickAction {
    public final UpdateChecker checker;
    public final Object second;
    public final byte kind;

    public SessionToken(UpdateChecker checker, Object second, byte kind) {
        this.checker = checker;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 20) {
            Context context = (Context) second;
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A TV without that screen leaves the panel as it is.
            }
            return Unit.INSTANCE;
        }
        MainViewModel viewModel = (MainViewModel) second;
        checker.publishCachedUpdate();
        viewModel.dismissDialog();
        return Unit.INSTANCE;
    }
}
