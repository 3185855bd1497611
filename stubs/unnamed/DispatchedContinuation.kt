/*
 * Stand-in for kotlinx-coroutines' DispatchedContinuation under the short name some files use: the
 * type safeToString tests for; no continuation here is one.
 */
package unnamed

@Suppress("ClassName")
abstract class DispatchedContinuation : i00
