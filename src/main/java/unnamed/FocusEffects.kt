/*
 * The effects SharedHelpers' dialogs launch when first shown: i90 (kinds 0 to 5) and v4 (kinds 1
 * and 2) move the focus to the dialog's focus handle; q90 connects the billing client.
 */
package unnamed

@Suppress("ClassName")
class i90(@JvmField val handle: FocusHandle, @JvmField val continuation: Any?, @JvmField val kind: Byte) : ao0 {
    override fun i(scope: Any?, continuation: Any?): Any? {
        handle.requestFocus()
        return Unit
    }
}

@Suppress("ClassName")
class v4(@JvmField val handle: FocusHandle, @JvmField val continuation: Any?, @JvmField val kind: Byte) : ao0 {
    override fun i(scope: Any?, continuation: Any?): Any? {
        handle.requestFocus()
        return Unit
    }
}

@Suppress("ClassName")
class q90(@JvmField val billing: PurchaseManager, @JvmField val continuation: Any?, @JvmField val kind: Byte) : ao0 {
    override fun i(scope: Any?, continuation: Any?): Any? {
        billing.connect()
        return Unit
    }
}
