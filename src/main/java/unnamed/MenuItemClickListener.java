/*
 * Menu click handler whose kind byte picks one of two actions and always reports the click as
 * handled: kind 0 passes the MenuAction's item to the host's listener, and any other kind launches
 * the TextClassification's intent through a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MenuItemClickListener(Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch(this.kind) {
            case 0: {
                MenuHost host = (MenuHost)this.first;
                MenuAction action = (MenuAction)this.second;
                host.listener.onItem(action.item);
                return true;
            }
            default: {
                Context context = (Context)this.first;
                TextClassification classification = (TextClassification)this.second;
                String text = classification.getText();
                // The request code is the hash of the classified text, or 0 when there is none, so
                // different texts give different request codes.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (text == null ? 0 : text.hashCode()), classification.getIntent(), 201326592);
                PendingIntents.send(pendingIntent);
                return true;
            }
        }
    }
}
