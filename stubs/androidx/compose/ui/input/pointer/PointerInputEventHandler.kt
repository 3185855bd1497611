/*
 * Stand-in for Compose UI's PointerInputEventHandler, which no registry serves for Android here:
 * the handler a pointer-input node runs over its session, in its compiled form (the session, and
 * the continuation it may suspend through). The renderer's PointerSession runs one per node.
 */
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation
import unnamed.SessionRequest

fun interface PointerInputEventHandler {
    fun invoke(sessionRequest: SessionRequest, continuation: Continuation<*>): Any?
}
