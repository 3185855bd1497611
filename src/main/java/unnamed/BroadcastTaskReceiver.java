/*
 * Broadcast receiver whose kind selects one of three jobs: recomputing Capabilities for a
 * CapabilitiesWatcher, handing the broadcast to an executor, or turning package installer status
 * broadcasts into UpdateChecker state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class BroadcastTaskReceiver extends BroadcastReceiver {

    public final byte kind;
    public final Object target;

    public BroadcastTaskReceiver(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CapabilitiesWatcher watcher = (CapabilitiesWatcher) target;
                // The sticky broadcast replayed at registration is ignored. Later broadcasts
                // rebuild Capabilities from the intent, the watcher's attributes and device, and
                // the current routes.
                if (!this.isInitialStickyBroadcast()) {
                    List routes = watcher.currentRoutes();
                    watcher.update(Capabilities.from(context, intent, watcher.attributes, watcher.device, routes));
                }
                return;
            }
            // Runs a ContextTask holding this receiver and the context on the host's executor
            // instead of the receiving thread.
            case 1:
                ((ReceiverHost) target).executor.execute(new ContextTask(this, context, (byte) 18));
                return;
            default: {
                UpdateChecker installer = (UpdateChecker) target;
                EventBus state = installer.state;
                // A missing status extra reads as 1 and takes the failure branch. Status -1
                // launches the confirmation intent carried in the broadcast when it is present, 0
                // does nothing, and 3 calls onAborted.
                int statusInt = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
                switch (statusInt) {
                    case -1: {
                        Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                        if (confirmIntent != null) {
                            context.startActivity(confirmIntent.addFlags(268435456));
                        }
                        break;
                    }
                    case 0:
                        break;
                    case 3:
                        installer.onAborted();
                        break;
                    default: {
                        String message = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                        Object value = state.getValue();

                        UpdateState.ReadyToInstall ready;
                        if (value instanceof UpdateState.ReadyToInstall) {
                            ready = (UpdateState.ReadyToInstall) value;
                        } else {
                            ready = null;
                        }

                        // The failure keeps the update from the current ReadyToInstall state, or null
                        // when the state is anything else.
                        UpdateManifest update = ready != null ? ready.manifest : null;
                        String text;
                        // A message mentioning signature or INCOMPATIBLE, in any letter case, gets
                        // the reinstall text. Otherwise the message is appended and trimmed, so
                        // "disk full" gives "Install failed. disk full". A null message gives
                        // "Install failed." with its trailing space removed.
                        if (message != null) {
                            if (StringOps.contains(message, "signature", true)
                                    || StringOps.contains(message, "INCOMPATIBLE", true)) {
                                text = "This update was signed differently. Uninstall Prism, then install it from the website.";
                            } else {
                                text = StringOps.trim("Install failed. ".concat(message)).toString();
                            }
                        } else {
                            message = "";
                            text = StringOps.trim("Install failed. ".concat(message)).toString();
                        }

                        UpdateState.Error failed = new UpdateState.Error(text, update);
                        state.post(null, failed);
                        break;
                    }
                }

                return;
            }
        }
    }
}
