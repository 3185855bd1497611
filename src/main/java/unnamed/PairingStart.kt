/*
 * What Dispatcher kind 2 needs to start the phone pairing server: the events it reports (no local
 * address or free port; the address and code to show), and the loop that serves each phone that
 * connects until the server socket closes.
 */
package unnamed

import java.net.ServerSocket
import java.net.SocketException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The TV has no local address, or no port of the range is free. */
object PairingUnavailable : PairingEvent()

/** The pairing page's address (ip:port) and the code a phone must type. */
class PairingAdvertised(@JvmField val address: String, @JvmField val code: String) : PairingEvent()

/** Kind 1: accepts phones on socket and hands each to the server with the pairing code. */
class SocketTask(
    private val socket: ServerSocket,
    private val server: TvPairingServer,
    private val code: String,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        while (!socket.isClosed) {
            val client = try { socket.accept() } catch (closed: SocketException) { break }
            client.use { server.handleClient(it, code) }
        }
        return Unit
    }
}
