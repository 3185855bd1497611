/*
 * Stand-ins for the text context menu's pieces under the names MenuItemClickListener uses: the menu's
 * host with the listener told of a chosen item, a menu action with its item, and sending a
 * PendingIntent that may have been cancelled.
 */
package unnamed

import android.app.PendingIntent

fun interface MenuItemListener { fun onItem(item: Any?) }

class MenuHost(@JvmField val listener: MenuItemListener)

class MenuAction(@JvmField val item: Any?)

object PendingIntents {
    @JvmStatic fun send(intent: PendingIntent) {
        try {
            intent.send()
        } catch (cancelled: PendingIntent.CanceledException) {
        }
    }
}
