/*
 * The phone remote's server as the pairing panel (ActionMenuContent kind 1) reaches it: the names
 * of the phones paired with it, which the panel lists, and forgetting them all (Disconnect Phones).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class RemoteServer {
    @JvmField val phones = mutableStateOf<List<String>>(emptyList())

    /** Forgets every paired phone; each must pair again with the code. */
    fun disconnectAll() {
        phones.value = emptyList()
    }
}

/** Kind 25: Disconnect Phones. */
class DisconnectAction(@JvmField val server: RemoteServer, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        server.disconnectAll()
        return Unit
    }
}
