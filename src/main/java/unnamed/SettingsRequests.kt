/*
 * The settings dialogs MainViewModel.pendingDialogs can stack, as SharedHelpers reads them: hu1 a
 * playlist's card (a the playlist), nu1 a carousel item (a the item, whose a is its id), pu1 a
 * lock or PIN status for a target (a), yu1 a toggle (b its starting value, d a wide dialog).
 */
package unnamed

@Suppress("ClassName")
class hu1(@JvmField val a: Any?) : Overlay()

@Suppress("ClassName")
class nu1(@JvmField val a: Item) : Overlay() {
    class Item(@JvmField val a: Long)
}

@Suppress("ClassName")
class pu1(@JvmField val a: Any?) : Overlay()

@Suppress("ClassName")
class yu1(@JvmField val b: Boolean, @JvmField val d: Boolean) : Overlay()
