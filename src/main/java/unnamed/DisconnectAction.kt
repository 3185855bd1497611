/*
 * Kind 25 of the pairing panel (ActionMenuContent kind 1): Disconnect Phones forgets every phone
 * paired with the phone remote's server.
 */
package unnamed

class DisconnectAction(@JvmField val server: RemoteServer, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        server.disconnectAll()
        return Unit
    }
}
