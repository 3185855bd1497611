/*
 * Short names the files give kotlinx and Compose runtime types, as aliases of those types:
 * i00 and j00 a continuation, p10 a coroutine scope, nn1 and v62 a mutable state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias i00 = Continuation<Any?>

typealias j00 = Continuation<Any?>

typealias p10 = CoroutineScope

typealias nn1<T> = MutableState<T>

typealias v62<T> = MutableState<T>
