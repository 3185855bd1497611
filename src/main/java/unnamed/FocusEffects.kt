/*
 * The effects SharedHelpers' dialogs launch when first shown: i90 (kinds 0 to 5) and v4 (kinds 1
 * and 2) move the focus to the dialog's focus handle; q90 connects the billing client. i90 kinds 9
 * (the source panel, once its list turns empty or not) and 10 (the playlist settings screen)
 * are PlaylistSettings', which names the class LambdaHolder.
 */
package unnamed

@Suppress("ClassName")
open class i90(@JvmField val handle: FocusHandle, @JvmField val continuation: Any?, @JvmField val kind: Byte) : TwoArgumentFunction, SuspendBlock {
    override fun i(scope: Any?, continuation: Any?): Any? {
        handle.requestFocus()
        return Unit
    }
}

/** i90 under the name PlaylistSettings gives its focus effects (kinds 9 and 10). */
class LambdaHolder(handle: FocusHandle, continuation: Any?, kind: Byte) : i90(handle, continuation, kind)

@Suppress("ClassName")
class v4(@JvmField val handle: FocusHandle, @JvmField val continuation: Any?, @JvmField val kind: Byte) : TwoArgumentFunction {
    override fun i(scope: Any?, continuation: Any?): Any? {
        handle.requestFocus()
        return Unit
    }
}

@Suppress("ClassName")
class q90(@JvmField val billing: PurchaseManager, @JvmField val continuation: Any?, @JvmField val kind: Byte) : TwoArgumentFunction {
    override fun i(scope: Any?, continuation: Any?): Any? {
        billing.connect()
        return Unit
    }
}
