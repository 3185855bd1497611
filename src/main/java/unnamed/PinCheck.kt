/*
 * The outcome of checking a typed PIN (SharedHelpers.handlePinDigit): accepted, rejected with the
 * tries left before a lockout, or locked out until a time in milliseconds.
 */
package unnamed

object PinAccepted

class PinRejected(@JvmField val triesLeft: Int)

class PinLockedOut(@JvmField val until: Long)
